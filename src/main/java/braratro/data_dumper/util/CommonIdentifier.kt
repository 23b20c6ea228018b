/*
 * A namespace and path pair whose factories forward to IdentifierAdapter, so callers need not name
 * a concrete class.
 */
package braratro.data_dumper.util

interface CommonIdentifier {
    val namespace: String
    val path: String

    companion object {
        fun of(namespace: String, path: String): CommonIdentifier =
            IdentifierAdapter.create(namespace, path)

        fun parse(value: String): CommonIdentifier = IdentifierAdapter.parse(value)
    }
}
