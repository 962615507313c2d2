// Stand-in for the bottom tab bar library's tab animations: the one this app picks.
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
