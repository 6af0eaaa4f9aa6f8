package unnamed

/** The settings store the setting switches read and write: the app's MMKV store. */
typealias SpUtils = MmkvStore
