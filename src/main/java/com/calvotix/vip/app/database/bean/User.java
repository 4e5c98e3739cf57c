package com.calvotix.vip.app.database.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user row of UserDao's "User" table, keyed by the user id.
 */
@Entity
public class User {
    @PrimaryKey
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
