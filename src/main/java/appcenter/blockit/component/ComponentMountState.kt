package appcenter.blockit.component

/** The block a workplace component is mounted for: its instance id and its block type id. */
class ComponentMountState(
    @JvmField var blockId: String? = null,
    @JvmField var blockTypeId: String? = null
)
