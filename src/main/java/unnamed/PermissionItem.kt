package unnamed

/** A row of the permission list: the permission list's item bean. */
typealias PermissionItem = PermissionItemBean
