/*
 * Declares Room's suspend access to background_voice rows: single insert, bulk insert, and a read
 * of the whole table.
 */
package com.calvotix.vip.app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse

@Dao
interface BackgroundVoiceDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: BackgroundVoiceResponse)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(beans: List<BackgroundVoiceResponse>)

    @Query("select * from background_voice")
    suspend fun getBackgroundVoices(): List<BackgroundVoiceResponse>

}
