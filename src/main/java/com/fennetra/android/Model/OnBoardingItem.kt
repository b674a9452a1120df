package com.fennetra.android.Model

/**
 * One onboarding page, filled through its set methods before the adapter reads it.
 */
class OnBoardingItem {
    /**
     * Until set, image is 0, which Android never uses as a resource id, and both texts are empty.
     */
    private var image: Int = 0
    private var title: String = ""
    private var description: String = ""

    fun getImage(): Int = image
    fun setImage(image: Int) { this.image = image }
    fun getTitle(): String = title
    fun setTitle(title: String) { this.title = title }
    fun getDescription(): String = description
    fun setDescription(description: String) { this.description = description }
}
