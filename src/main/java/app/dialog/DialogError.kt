package app.dialog

/** Why an [ActivityDialog] ended without a result (code 3: its activity was destroyed). */
class DialogError(val code: Int, val message: String)
