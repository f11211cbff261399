/*
 * Lets a listener be told that data changed, with no details.
 */
package app.events2

interface DataChangeListener {
    fun onDataChanged()
}
