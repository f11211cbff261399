package app.descriptors

object NonClassifierFilter : (Declaration) -> Boolean {
    override fun invoke(it: Declaration): Boolean {
        // Keeps every declaration that is not a CallableMember.
        return it !is CallableMember
    }
}
