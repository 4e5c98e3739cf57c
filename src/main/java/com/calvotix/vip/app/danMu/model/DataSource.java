package com.calvotix.vip.app.danMu.model;

/** An item shown by BarrageView; its type picks the view holder. */
public interface DataSource {
    int getType();
}
