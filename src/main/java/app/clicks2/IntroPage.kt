/*
 * Immutable value describing one intro screen: title, description and image resource.
 */
package app.clicks2

data class IntroPage(val title: String, val desc: String, val bgRes: Int)
