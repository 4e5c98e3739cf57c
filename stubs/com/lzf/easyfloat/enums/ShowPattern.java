// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat): where a float shows.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
