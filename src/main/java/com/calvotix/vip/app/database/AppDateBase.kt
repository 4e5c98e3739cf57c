/*
 * Defines a Room database with the BackgroundVoiceResponse entity and hands out one lazily built
 * instance through getInstance. Callers get BackgroundVoiceDao from that instance.
 */
package com.calvotix.vip.app.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.app.database.dao.BackgroundVoiceDao
import com.calvotix.vip.app.utils.AppContext

@androidx.room.Database(
    entities = [BackgroundVoiceResponse::class],
    version = 2,
    exportSchema = false
)
abstract class AppDateBase : RoomDatabase() {
    abstract fun backgroundVoiceDao(): BackgroundVoiceDao

    companion object {

        private var dataBase: AppDateBase? = null

        @Synchronized
        fun getInstance(): AppDateBase {
            if (dataBase == null) {
                // Main-thread queries are allowed here. Because addMigrations gets no migrations,
                // any version change drops and recreates the tables, and stored rows are lost.
                dataBase = Room.databaseBuilder(
                    AppContext.getContext(),
                    AppDateBase::class.java,
                    "app_database.db"
                ).allowMainThreadQueries()
                    .addMigrations()
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return dataBase!!
        }
    }
}
