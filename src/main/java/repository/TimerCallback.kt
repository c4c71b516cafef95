package repository

/**
 * Callback for a timer insert whose new row id is not needed.
 */
object TimerCallback : (Long) -> Unit {
    override fun invoke(id: Long) {
    }
}
