package items

/**
 * One bank of configs/banks ({id, name}) as the withdrawal screen lists it; the id is kept as the
 * string the branch request (configs/banks/{id}/branches) and the account body take.
 */
data class BranchItem(
    @JvmField val id: String,
    @JvmField val name: String
)
