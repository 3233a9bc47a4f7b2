package listener

/** Listener variable (id 4) of the dialog_input binding. */
interface TimerCallback
