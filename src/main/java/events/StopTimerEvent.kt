package events

/**
 * Asks the running-timer service (TimerService) to stop.
 */
class StopTimerEvent
