package listener

/** Callback variable (id 4) of the native_ad binding. */
interface NativeAdCallback
