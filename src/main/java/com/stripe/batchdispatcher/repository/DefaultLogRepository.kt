/*
 * Stores pending log records of four kinds in SQLite through SQLDelight, one table per
 * LogRecordType, and serves inserts, reads, deletes and size totals for them. Every public
 * operation goes through runDb, which runs the query block via runDbOperation and logs and reports
 * any failure to monitorLogSystem. On a corrupt file, runDb drops the open connection, so the
 * lazily built database getter opens a fresh one on next access. Readers turn a failure into a
 * fallback (an empty list or a caller-given byte count) rather than returning the outcome. Queries
 * by uuid are split into chunks of 75 that run one after another inside a single runDb call.
 */
package com.stripe.batchdispatcher.repository

import app.cash.sqldelight.db.SqlDriver
import com.stripe.batchdispatcher.data.BatchDispatcherDb
import com.stripe.batchdispatcher.data.BatchDispatcherLogEventQueries
import com.stripe.batchdispatcher.data.BatchDispatcherObservabilityDataQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxyEventPbQueries
import com.stripe.batchdispatcher.data.BatchDispatcherProxySpanPbQueries
import com.stripe.batchdispatcher.repository.LogRecordType.LOG_EVENT
import com.stripe.batchdispatcher.repository.LogRecordType.OBSERVABILITY_DATA
import com.stripe.batchdispatcher.repository.LogRecordType.PROXY_EVENT_PB
import com.stripe.batchdispatcher.repository.LogRecordType.PROXY_SPAN_PB
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DropReason
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.sqldelight.DbOutcome
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation

/**
 * Log tag for this file's messages; it is internal and top-level, so other code in the module can
 * use it too.
 */
internal val TAG = DefaultLogRepository::class.simpleName.toString()
class DefaultLogRepository(
    private val driverFactory: DriverFactory,
    private val monitorLogSystem: MonitorLogSystem,
    private val logWriter: LogWriter,
    private val runDbOperation: RunDbOperation,
) : LogRepository {
    // Cached database wrapper; null until first read through database, and null again after
    // rebuildDb.
    private var _database: BatchDispatcherDb? = null
    // Kept alongside the database so rebuildDb can close the exact connection the cached database
    // uses.
    private var driver: SqlDriver? = null

    // Opens the database on first use and after every rebuildDb. The query getters below read it
    // on each access, so they pick up a rebuilt database without further changes.
    internal val database: BatchDispatcherDb
        get() {
            if (_database == null) {
                _database = createDatabase()
            }
            return _database!!
        }

    private fun createDatabase(): BatchDispatcherDb {
        logWriter.i(TAG, "Creating batchdispatcher.db")
        // Opens or creates the file named batchdispatcher.db with the generated schema; the driver
        // is stored before wrapping so it can later be closed.
        driver = driverFactory.createDriver(BatchDispatcherDb.Schema, "batchdispatcher.db")
        return BatchDispatcherDb(driver!!)
    }

    /**
     * Closes the existing connection and instantiates a new database on the next call to
     * [database]
     */
    private fun rebuildDb() {
        driver?.close()
        driver = null
        _database = null
    }

    // Builds the error text sent to monitoring: the throwable's simple class name, a dash, then
    // its full stack trace.
    private fun Throwable.toErrorMessage(): String {
        return "${this::class.simpleName} - ${this.stackTraceToString()}"
    }

    /**
     * Executes [block] as a database operation. A failure is logged and reported to
     * [monitorLogSystem]; if the database file is corrupt, [rebuildDb] is called.
     *
     * @param block to execute
     * @return result from the database or [DbOutcome.Failure] if an error was encountered
     */
    private fun <T : Any> runDb(recordType: LogRecordType, block: BatchDispatcherDb.() -> T): DbOutcome<T> {
        // The database getter is read inside the lambda given to runOperation, so opening the
        // driver, including after a rebuild, happens within the same wrapped operation as the
        // query.
        return when (val outcome = runDbOperation.runOperation { database.block() }) {
            is DbOutcome.Success -> outcome
            is DbOutcome.Failure -> {
                // The reset happens first, so the very next runDb call, whatever its record type,
                // opens a new connection rather than reusing the corrupt one.
                val isCorruptFile = outcome is DbOutcome.Failure.CorruptFile
                if (isCorruptFile) {
                    rebuildDb()
                }

                // Both whens list every Failure subclass with no else branch, so adding a subclass
                // fails compilation here until it is given a cause and a DropReason.
                val throwable = when(outcome) {
                    is DbOutcome.Failure.CorruptFile -> outcome.cause
                    is DbOutcome.Failure.SqliteException -> outcome.cause
                    is DbOutcome.Failure.GenericException -> outcome.cause
                    is DbOutcome.Failure.GenericError -> outcome.cause
                }

                val dropReason  = when (outcome) {
                    is DbOutcome.Failure.CorruptFile -> DropReason.CORRUPT_FILE
                    is DbOutcome.Failure.SqliteException -> DropReason.SQLITE_EXCEPTION
                    is DbOutcome.Failure.GenericException -> DropReason.GENERIC_EXCEPTION
                    is DbOutcome.Failure.GenericError -> DropReason.GENERIC_ERROR
                }
                val errorMessage = throwable.toErrorMessage()
                logWriter.e(TAG, "Error while running BatchDispatcherDb operation", throwable)
                // A corrupt file is reported as all logs of this record type being dropped; any
                // other failure is reported as a single exception with the matching drop reason.
                // For example, a SqliteException while inserting PROXY_EVENT_PB calls onException
                // with SQLITE_EXCEPTION and PROXY_EVENT.
                if (isCorruptFile) {
                    monitorLogSystem.onDroppedAllLogs(
                        framework = LoggingFramework.SQLITE,
                        dropReason = dropReason,
                        protobufType = recordType.toProtobufType(),
                        errorMessage = errorMessage,
                    )

                } else {
                    monitorLogSystem.onException(
                        framework = LoggingFramework.SQLITE,
                        dropReason = dropReason,
                        protobufType = recordType.toProtobufType(),
                        errorMessage = errorMessage,
                    )
                }
                // The original outcome is returned unchanged so each caller chooses its own
                // fallback.
                outcome
            }
        }
    }

    internal val observabilityDataQueries: BatchDispatcherObservabilityDataQueries
        get() = database.batchDispatcherObservabilityDataQueries

    internal val proxySpanPbQueries: BatchDispatcherProxySpanPbQueries
        get() = database.batchDispatcherProxySpanPbQueries

    internal val proxyEventPbQueries: BatchDispatcherProxyEventPbQueries
        get() = database.batchDispatcherProxyEventPbQueries

    internal val logEventQueries: BatchDispatcherLogEventQueries
        get() = database.batchDispatcherLogEventQueries

    // The outcome of runDb is discarded, so a failed insert is only logged and reported, and the
    // caller gets no signal. The four branches differ only in the target table.
    override fun insertRecord(logRecord: LogRecord, recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                PROXY_SPAN_PB -> {
                    proxySpanPbQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }

                OBSERVABILITY_DATA -> {
                    observabilityDataQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }

                PROXY_EVENT_PB -> {
                    proxyEventPbQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }

                LOG_EVENT -> {
                    logEventQueries.insert(
                        uuid = logRecord.uuid,
                        protobuf_data = logRecord.protobufData,
                        timestamp = logRecord.timestamp,
                        size_bytes = logRecord.sizeBytes
                    )
                }
            }
        }
    }

    // Returns only the uuid and byte size of each row, in the order each table's
    // selectAllOrderedByTimestamp query gives. Payloads are loaded separately through getRecords.
    override fun getAllRecordMetadataOrderedByTimestamp(recordType: LogRecordType): List<LogRecordMetadata> {
        return runDb(recordType) {
            when (recordType) {
                PROXY_SPAN_PB -> {
                    proxySpanPbQueries.selectAllOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                        )
                    }
                }

                OBSERVABILITY_DATA -> {
                    observabilityDataQueries.selectAllOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                        )
                    }
                }

                PROXY_EVENT_PB -> {
                    proxyEventPbQueries.selectAllOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                        )
                    }
                }

                LOG_EVENT -> {
                    logEventQueries.selectAllOrderedByTimestamp().executeAsList().map {
                        LogRecordMetadata(
                            uuid = it.uuid,
                            sizeBytes = it.size_bytes,
                        )
                    }
                }
            }
        }.let {
            // A failure yields the same empty list as an empty table, so callers cannot tell the
            // two apart.
            when (it) {
                is DbOutcome.Failure -> {
                    // Error already logged from runDb block
                    emptyList()
                }

                is DbOutcome.Success -> {
                    it.value
                }
            }
        }
    }

    // Chunks are queried in order and their results concatenated: 160 uuids give three
    // selectByUuids calls with 75, 75 and 10 uuids. An empty list makes no query and returns an
    // empty list. All chunks share one runDb call, so a failure in any chunk discards the rows
    // from earlier chunks and returns an empty list.
    override fun getRecords(uuids: List<String>, recordType: LogRecordType): List<LogRecord> {
        return runDb(recordType) {
            // We need to chunk these for SqlDelight, because of a hard limit on the number of args for SQLite.
            uuids.asSequence()
                .chunked(size = 75)
                .map {
                    getRecordsByUuidChunk(it, recordType)
                }.toList()
                .flatten()
        }.let {
            when (it) {
                is DbOutcome.Failure -> {
                    // Error already logged from runDb block
                    emptyList()
                }

                is DbOutcome.Success -> {
                    it.value
                }
            }
        }
    }

    // Runs one selectByUuids without runDb, so it relies on its caller for error handling and for
    // keeping the chunk within the 75-uuid size used here.
    internal fun getRecordsByUuidChunk(
        uuids: List<String>,
        recordType: LogRecordType
    ): List<LogRecord> {
        return when (recordType) {
            PROXY_SPAN_PB -> {
                proxySpanPbQueries.selectByUuids(uuids).executeAsList().map {
                    LogRecord(
                        uuid = it.uuid,
                        protobufData = it.protobuf_data,
                        timestamp = it.timestamp,
                        sizeBytes = it.size_bytes,
                    )
                }
            }

            OBSERVABILITY_DATA -> {
                observabilityDataQueries.selectByUuids(uuids).executeAsList().map {
                    LogRecord(
                        uuid = it.uuid,
                        protobufData = it.protobuf_data,
                        timestamp = it.timestamp,
                        sizeBytes = it.size_bytes,
                    )
                }
            }

            PROXY_EVENT_PB -> {
                proxyEventPbQueries.selectByUuids(uuids).executeAsList().map {
                    LogRecord(
                        uuid = it.uuid,
                        protobufData = it.protobuf_data,
                        timestamp = it.timestamp,
                        sizeBytes = it.size_bytes,
                    )
                }
            }

            LOG_EVENT -> {
                logEventQueries.selectByUuids(uuids).executeAsList().map {
                    LogRecord(
                        uuid = it.uuid,
                        protobufData = it.protobuf_data,
                        timestamp = it.timestamp,
                        sizeBytes = it.size_bytes,
                    )
                }
            }
        }
    }

    // Uses the same chunking as getRecords, so 160 uuids become three deleteByUuids calls. As with
    // insertRecord, the runDb outcome is ignored, so a failed delete is only logged and reported.
    override fun deleteRecordsByUuids(
        uuids: List<String>,
        recordType: LogRecordType
    ) {
        runDb(recordType) {
            // We need to chunk these for SqlDelight, because of a hard limit on the number of args for SQLite.
            uuids.asSequence()
                .chunked(size = 75)
                .forEach { chunk ->
                    deleteRecordsByUuidsChunk(chunk, recordType)
                }
        }
    }

    // Like getRecordsByUuidChunk, this has no error handling of its own and expects an already
    // chunked list, called from inside a runDb block.
    internal fun deleteRecordsByUuidsChunk(
        uuidChunk: List<String>,
        recordType: LogRecordType
    ) {
        when (recordType) {
            PROXY_SPAN_PB -> {
                proxySpanPbQueries.deleteByUuids(uuidChunk)
            }

            OBSERVABILITY_DATA -> {
                observabilityDataQueries.deleteByUuids(uuidChunk)
            }

            PROXY_EVENT_PB -> {
                proxyEventPbQueries.deleteByUuids(uuidChunk)
            }

            LOG_EVENT -> {
                logEventQueries.deleteByUuids(uuidChunk)
            }
        }
    }

    // Empties only the table for the given record type; the other three tables are untouched.
    override fun deleteAllRecords(recordType: LogRecordType) {
        runDb(recordType) {
            when (recordType) {
                PROXY_SPAN_PB -> batchDispatcherProxySpanPbQueries.deleteAll()
                OBSERVABILITY_DATA -> batchDispatcherObservabilityDataQueries.deleteAll()
                PROXY_EVENT_PB -> batchDispatcherProxyEventPbQueries.deleteAll()
                LOG_EVENT -> batchDispatcherLogEventQueries.deleteAll()
            }
        }
    }

    // executeAsOne expects the total query to yield exactly one row. Any failure, including a
    // corrupt file, returns defaultBytes instead of a total, so callers decide what an unknown
    // size means.
    override fun getTotalBytes(
        recordType: LogRecordType,
        defaultBytes: Long
    ): Long {
        return runDb(recordType) {
            when (recordType) {
                PROXY_SPAN_PB -> {
                    batchDispatcherProxySpanPbQueries.getTotalBytes()
                }

                OBSERVABILITY_DATA -> {
                    batchDispatcherObservabilityDataQueries.getTotalBytes()
                }

                PROXY_EVENT_PB -> {
                    batchDispatcherProxyEventPbQueries.getTotalBytes()
                }

                LOG_EVENT -> {
                    batchDispatcherLogEventQueries.getTotalBytes()
                }
            }.executeAsOne()
        }.let {
            when (it) {
                is DbOutcome.Failure -> {
                    // Error already logged from runDb block
                    defaultBytes
                }

                is DbOutcome.Success -> {
                    it.value
                }
            }
        }
    }


    // Maps the repository's record type to the monitoring enum used in every failure report from
    // runDb.
    private fun LogRecordType.toProtobufType(): ProtobufType {
        return when (this) {
            PROXY_SPAN_PB -> ProtobufType.PROXY_SPAN
            OBSERVABILITY_DATA -> ProtobufType.OBSERVABILITY_DATA
            PROXY_EVENT_PB -> ProtobufType.PROXY_EVENT
            LOG_EVENT -> ProtobufType.LOG_EVENT
        }
    }
}
