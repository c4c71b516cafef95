/*
 * Defines the messages for a countdown timer's lifecycle as value objects keyed by timer id.
 * Start, Pause and Finish also carry a duration. Delete and Reset carry only the id, and Idle
 * carries nothing. Events of the same subclass with equal fields are equal and hash alike, so they
 * can be compared or used as map keys. HideTimerReceiver posts Reset.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.timerutils;

public abstract class TimerEvent {

    /**
     * Carries the id and the duration given when the timer starts.
     */
    public static final class Start extends TimerEvent {
        public final int timerId;
        public final long duration;

        public Start(int timerId, long duration) {
            this.timerId = timerId;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof rules out both null and the other event types, so a Pause with the same
            // fields never equals a Start.
            if (!(obj instanceof Start)) {
                return false;
            }
            Start start = (Start) obj;
            if (this.timerId != start.timerId) {
                return false;
            }
            return this.duration == start.duration;
        }

        @Override
        public int hashCode() {
            // Folds the long into an int the same way Long.hashCode does. For timerId 2 and
            // duration 5000, the high bits are zero, so the hash is 62 + 5000 = 5062.
            return (this.timerId * 31) + ((int) (this.duration ^ (this.duration >>> 32)));
        }

        @Override
        public String toString() {
            return "Start(timerId=" + this.timerId + ", duration=" + this.duration + ")";
        }
    }

    /**
     * Same shape as Start, so equality and hashing follow the same rules.
     */
    public static final class Pause extends TimerEvent {
        public final int timerId;
        public final long duration;

        public Pause(int timerId, long duration) {
            this.timerId = timerId;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pause)) {
                return false;
            }
            Pause pause = (Pause) obj;
            if (this.timerId != pause.timerId) {
                return false;
            }
            return this.duration == pause.duration;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as Start, so a Start and a Pause with equal fields collide in
            // hash but are still unequal.
            return (this.timerId * 31) + ((int) (this.duration ^ (this.duration >>> 32)));
        }

        @Override
        public String toString() {
            return "Pause(timerId=" + this.timerId + ", duration=" + this.duration + ")";
        }
    }

    /**
     * Carries an id and a duration, compared and hashed the same way as Start.
     */
    public static final class Finish extends TimerEvent {
        public final int timerId;
        public final long duration;

        public Finish(int timerId, long duration) {
            this.timerId = timerId;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finish)) {
                return false;
            }
            Finish finish = (Finish) obj;
            if (this.timerId != finish.timerId) {
                return false;
            }
            return this.duration == finish.duration;
        }

        @Override
        public int hashCode() {
            return (this.timerId * 31) + ((int) (this.duration ^ (this.duration >>> 32)));
        }

        @Override
        public String toString() {
            return "Finish(timerId=" + this.timerId + ", duration=" + this.duration + ")";
        }
    }

    /**
     * Identified by id alone, and its hash is the id itself, so ids 7 and 7 always match.
     */
    public static final class Delete extends TimerEvent {
        public final int timerId;

        public Delete(int timerId) {
            this.timerId = timerId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Delete)) {
                return false;
            }
            return this.timerId == ((Delete) obj).timerId;
        }

        @Override
        public int hashCode() {
            return this.timerId;
        }

        @Override
        public String toString() {
            return "Delete(timerId=" + this.timerId + ")";
        }
    }

    /**
     * Posted with the id of the timer whose notification was just hidden, and compared by id only.
     */
    public static final class Reset extends TimerEvent {
        public final int timerId;

        public Reset(int timerId) {
            this.timerId = timerId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reset)) {
                return false;
            }
            return this.timerId == ((Reset) obj).timerId;
        }

        @Override
        public int hashCode() {
            return this.timerId;
        }

        @Override
        public String toString() {
            return "Reset(timerId=" + this.timerId + ")";
        }
    }

    /**
     * Has no equals override, so equality is identity. The public constructor makes instances that
     * do not equal INSTANCE.
     */
    public static final class Idle extends TimerEvent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }
}
