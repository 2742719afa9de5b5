// Stand-in for SlidingRootNav's menu interface: a marker type only.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
}
