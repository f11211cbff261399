/*
 * Dismisses the given bottom sheet host each time it is run as a Runnable.
 */
package app.ui.dialog

/** Runs once the landscape name sheet has slid out: kind 0 dismisses it. */
class SlideOutAction(val fragment: BottomSheetDialogHost, val kind: Int = 0) : Runnable {
    override fun run() {
        fragment.dismiss()
    }
}
