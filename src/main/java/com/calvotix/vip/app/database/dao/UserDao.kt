/*
 * Declares blocking Room access to User rows. Inserts whose primary key already exists are skipped
 * silently because of IGNORE.
 */
package com.calvotix.vip.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvotix.vip.app.database.bean.User

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(user: User)

    @Query("select * from User")
    fun getAllUsers(): List<User>
}
