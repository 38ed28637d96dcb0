package common

/**
 * Set while a VPN connect or disconnect attempt runs, for the whole process.
 */
object ConnectingState {
    /**
     * Starts false in each process, and callers must clear it when an attempt ends.
     */
    private var connecting = false

    fun isConnecting() = connecting

    fun setConnecting(connecting: Boolean) {
        this.connecting = connecting
    }
}
