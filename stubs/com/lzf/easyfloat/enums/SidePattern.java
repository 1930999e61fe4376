// Stand-in for EasyFloat's SidePattern: RESULT_HORIZONTAL snaps a dragged window to the nearer side.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
