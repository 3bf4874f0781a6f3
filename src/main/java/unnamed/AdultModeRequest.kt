package unnamed

/** A one-shot request to open the live screen in the adult profile; LiveViewModel reads and clears it. */
object AdultModeRequest {
    @Volatile var pending = false
}
