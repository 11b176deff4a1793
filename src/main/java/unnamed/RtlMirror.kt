package unnamed

/** DivKit's "rtl_mirror" page transformation (mirrors pages in right-to-left layouts); it has no fields. */
class RtlMirror
