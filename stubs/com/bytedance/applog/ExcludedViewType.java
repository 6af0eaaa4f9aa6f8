// Stand-in for the ByteDance applog SDK (com.bytedance.applog, not served): marks a view type that
// view-exposure tracking leaves out. Its R ids (tag_ignore, tag_view_name, tag_fgmt_names) are in
// src/main/res/values/stubs.xml.
package com.bytedance.applog;

public interface ExcludedViewType {
}
