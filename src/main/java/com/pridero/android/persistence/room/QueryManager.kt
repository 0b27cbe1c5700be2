/*
 * A Room database that also serves as a generic IDatabase: each call picks the DAO for the
 * entity's class through a fixed when table and forwards to it. Before a write it stamps the
 * entities, and on insert it gives them a uuid if they have none. insertOrUpdate asks the DAO's
 * count(uuid) whether a row exists to choose between update and insert. The stamping helpers
 * change the entities passed in rather than copies.
 */
package com.pridero.android.persistence.room

import androidx.lifecycle.LiveData
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pridero.android.persistence.database.DataModel
import com.pridero.android.persistence.database.IDatabase
import com.pridero.android.persistence.models.Game
import com.pridero.android.persistence.models.GameType
import com.pridero.android.persistence.models.Match
import com.pridero.android.persistence.models.MatchSet
import com.pridero.android.persistence.models.MatchSetStats
import com.pridero.android.persistence.models.NoteKeyword
import com.pridero.android.persistence.models.Player
import com.pridero.android.persistence.models.Point
import com.pridero.android.persistence.models.ReturnStats
import com.pridero.android.persistence.models.ScatterData
import com.pridero.android.persistence.models.ScoringRule
import com.pridero.android.persistence.models.Serve
import com.pridero.android.persistence.models.ServeStats
import com.pridero.android.persistence.models.SetType
import com.pridero.android.persistence.models.TrackingMode
import com.pridero.android.persistence.models.TrackingSettings
import com.pridero.android.util.DateTimeUtils
import kotlin.reflect.KClass

/**
 * Room rejects a schema that differs from the one stored for this version, so changing this entity
 * list or any entity's columns needs a new version number.
 */
@Database(
    entities = [
    Game::class,
    GameType::class,
    Match::class,
    MatchSet::class,
    MatchSetStats::class,
    NoteKeyword::class,
    Player::class,
    Point::class,
    ReturnStats::class,
    ScatterData::class,
    ScoringRule::class,
    ServeStats::class,
    Serve::class,
    SetType::class,
    TrackingMode::class,
    TrackingSettings::class
    ],
    version = 4,
    exportSchema = false)
/**
 * Lets every DAO store and query the enum fields as ordinals.
 */
@TypeConverters(Converters::class)
abstract class QueryManager : RoomDatabase(), IDatabase<DataModel> {

    abstract fun gameDao(): GameDao
    abstract fun gameTypeDao(): GameTypeDao
    abstract fun matchDao(): MatchDao
    abstract fun matchSetDao(): MatchSetDao
    abstract fun matchSetStatsDao(): MatchSetStatsDao
    abstract fun noteKeywordDao(): NoteKeywordDao
    abstract fun playerDao(): PlayerDao
    abstract fun pointDao(): PointDao
    abstract fun returnStatsDao(): ReturnStatsDao
    abstract fun scatterDataDao(): ScatterDataDao
    abstract fun scoringRuleDao(): ScoringRuleDao
    abstract fun serveStatsDao(): ServeStatsDao
    abstract fun serveDao(): ServeDao
    abstract fun setTypeDao(): SetTypeDao
    abstract fun trackingModeDao(): TrackingModeDao
    abstract fun trackingSettingsDao(): TrackingSettingsDao
    abstract fun sharedDao(): SharedDao

    //
    // Private methods
    //

    private fun getTimeStamp() = DateTimeUtils.getCurrentTimeInMillis()

    /**
     * Any createdAt already set is overwritten, and updatedAt gets the same instant, so a fresh
     * row has createdAt equal to updatedAt.
     */
    private fun <T : DataModel> onPreInsert(entity: T) : T {
        if (entity.uuid.isEmpty()) {
            entity.uuid = DataModel.generateUUID()
        }
        entity.createdAt = getTimeStamp()
        entity.updatedAt = entity.createdAt
        return entity
    }

    /**
     * Stamps each element in place and returns the same list.
     */
    private fun <T : DataModel> onPreInsert(list: List<T>) : List<T> {
        list.forEach{ onPreInsert(it) }
        return list
    }

    /**
     * Touches only updatedAt, so createdAt keeps its stored value as long as the entity carries
     * it.
     */
    private fun <T : DataModel> onPreUpdate(entity: T) : T {
        entity.updatedAt = getTimeStamp()
        return entity
    }

    private fun <T : DataModel> onPreUpdate(list: List<T>) : List<T> {
        list.forEach{ onPreUpdate(it) }
        return list
    }

    /**
     * Matches the exact runtime class, so a subclass of an entity falls to the else branch and
     * throws; sharedDao() is not reachable through here.
     */
    private fun where(clazz: KClass<out DataModel>) : RoomEntityDao<*>
        = when (clazz) {
            Game::class -> gameDao()
            GameType::class -> gameTypeDao()
            Match::class -> matchDao()
            MatchSet::class -> matchSetDao()
            MatchSetStats::class -> matchSetStatsDao()
            NoteKeyword::class -> noteKeywordDao()
            Player::class -> playerDao()
            Point::class -> pointDao()
            ReturnStats::class -> returnStatsDao()
            ScatterData::class -> scatterDataDao()
            ScoringRule::class -> scoringRuleDao()
            ServeStats::class -> serveStatsDao()
            Serve::class -> serveDao()
            SetType::class -> setTypeDao()
            TrackingMode::class -> trackingModeDao()
            TrackingSettings::class -> trackingSettingsDao()
            else -> throw RuntimeException("No table found for ${clazz.simpleName}")
        }


    /**
     * Unchecked cast: the caller's declared DAO type is trusted to match what where() returns for
     * the class.
     */
    private fun <E: DataModel, D : RoomEntityDao<E>> select(clazz: KClass<out E>) : D
            = where(clazz) as D

    /**
     * Uses the runtime class of the entity, not the static type T.
     */
    private fun <E: DataModel, D : RoomEntityDao<E>> select(entity: E) : D
            = select<E, D>(entity::class)

    //
    // Overriden methods
    //

    override fun clear(): Boolean {
        // Empties every table listed in @Database and reports true.
        clearAllTables()
        return true
    }

    /**
     * True when the class's table has no rows; an unmapped class throws instead.
     */
    override fun isEmpty(clazz: Class<out DataModel>)
            = (where(clazz.kotlin).count() <= 0L)

    override fun count(clazz: Class<out DataModel>): Long
            = where(clazz.kotlin).count()

    override fun count(clazz: Class<out DataModel>, uuid: String)
            = where(clazz.kotlin).count(uuid)

    override fun <T : DataModel> findAll(clazz: Class<out T>): LiveData<List<T>>{
        val dao: RoomEntityDao<T> = select(clazz.kotlin)
        return dao.findAll()
    }

    override fun <T : DataModel> findByUUID(clazz: Class<out T>, uuid: String): LiveData<T>{
        val dao: RoomEntityDao<T> = select(clazz.kotlin)
        return dao.findByUUID(uuid)
    }

    /**
     * An empty uuid skips the lookup and goes to insert, where onPreInsert gives it a new uuid.
     */
    override fun <T : DataModel> insertOrUpdate(entity: T){
        val dao: RoomEntityDao<T> = select(entity)
        if(entity.uuid.isNotEmpty() && dao.count(entity.uuid) > 0){
            dao.update(onPreUpdate(entity))
        }
        else {
            dao.insert(onPreInsert(entity))
        }
    }

    override fun <T : DataModel> insertOrUpdate(list: List<T>) {
        if(list.isNotEmpty()) {
            // The first element's class picks the DAO for the whole list, so every element must be
            // of that class.
            val dao: RoomEntityDao<T> = select(list.first())
            // The update batch is built and written before the insert filter runs; rows just
            // updated still count above 0, so none are inserted twice. Each element costs one or
            // two count queries.
            dao.updateCollection(list.filter { dao.count(it.uuid) > 0 }.let(this::onPreUpdate))
            dao.insertCollection(list.filter { dao.count(it.uuid) <= 0 }.let(this::onPreInsert))
        }
    }

    override fun <T : DataModel> insert(entity: T){
        val dao: RoomEntityDao<T> = select(entity)
        dao.insert(onPreInsert(entity))
    }

    /**
     * An empty list returns without touching any DAO.
     */
    override fun <T : DataModel> insert(list: List<T>) {
        if(list.isNotEmpty()) {
            val dao: RoomEntityDao<T> = select(list.first())
            dao.insertCollection(list.let(this::onPreInsert))
        }
    }

    override fun <T : DataModel> update(entity: T){
        val dao: RoomEntityDao<T> = select(entity)
        dao.update(onPreUpdate(entity))
    }

    override fun <T : DataModel> update(list: List<T>) {
        if(list.isNotEmpty()) {
            val dao: RoomEntityDao<T> = select(list.first())
            dao.updateCollection(list.let(this::onPreUpdate))
        }
    }

    /**
     * Unlike insert and update, delete applies no stamping and passes the entity as it is.
     */
    override fun <T : DataModel> delete(entity: T){
        val dao: RoomEntityDao<T> = select(entity)
        dao.delete(entity)
    }

    override fun <T : DataModel> delete(list: List<T>) {
        if(list.isNotEmpty()) {
            val dao: RoomEntityDao<T> = select(list.first())
            dao.deleteCollection(list)
        }
    }

    /**
     * Each entity's table takes its class's name and is keyed by uuid, so one statement serves
     * every entity.
     */
    override fun <T : DataModel> deleteByUUID(clazz: Class<out T>, uuid: String){
        // The uuid is bound as a parameter, but the table name comes from the class's simple name,
        // so an entity whose table is named differently would not match.
        runInTransaction { openHelper.writableDatabase.execSQL("DELETE FROM `${clazz.simpleName}` WHERE uuid = ?", arrayOf(uuid)) }
    }
}
