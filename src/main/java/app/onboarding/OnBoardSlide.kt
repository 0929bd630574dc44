package app.onboarding

/** One onboarding page: its picture, heading and text (ImagePagerAdapter shows it). */
class OnBoardSlide(val imageRes: Int, val heading: String, val text: String)
