// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat): the edge a dragged float settles on.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
