package app.descriptors

object NonClassifierFilter : (StateFlowHolder) -> Boolean {
    override fun invoke(it: StateFlowHolder): Boolean {
        // Keeps every holder that is not a CallableMember.
        return it !is CallableMember
    }
}
