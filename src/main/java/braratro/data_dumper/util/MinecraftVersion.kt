package braratro.data_dumper.util

enum class MinecraftVersion(private val versionName: String) {
    V261("26.1");

    /**
     * Throws unless the running game is this version or one of its patches, such as 26.1.2.
     */
    fun requireCurrent() {
        val current = MinecraftVersionNameProvider.currentVersionName()
        // The "." keeps 26.10 from passing as a patch of 26.1.
        check(current == versionName || current.startsWith("$versionName.")) {
            "Built for Minecraft $versionName, running $current"
        }
    }
}
