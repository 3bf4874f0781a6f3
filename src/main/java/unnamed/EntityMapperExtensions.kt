/*
 * Gives Kotlin code the mappers in extension-call form. VOD, series and live entities map out of
 * the database, network VOD and series records map into entities, and categories map both out of
 * and into their entity.
 */
package unnamed

import com.zallafen.iptv.core.database.entity.CategoryEntity
import com.zallafen.iptv.core.database.entity.LiveStreamEntity
import com.zallafen.iptv.core.database.entity.SeriesEntity
import com.zallafen.iptv.core.database.entity.VodStreamEntity
import com.zallafen.iptv.core.model.CategoryType
import com.zallafen.iptv.core.network.model.NetworkCategory
import com.zallafen.iptv.core.network.model.NetworkSeries
import com.zallafen.iptv.core.network.model.NetworkVodStream

// The Kotlin callers call the mappers as extensions; each hands on to EntityMappersKt (Java).
fun VodStreamEntity.toVodStream() = EntityMappersKt.toVodStream(this)
fun SeriesEntity.toSeries() = EntityMappersKt.toSeries(this)
fun LiveStreamEntity.toLiveStream() = EntityMappersKt.toLiveStream(this)
fun NetworkVodStream.toVodStreamEntity() = EntityMappersKt.toVodStreamEntity(this)
fun NetworkSeries.toSeriesEntity() = EntityMappersKt.toSeriesEntity(this)
fun CategoryEntity.toCategory() = EntityMappersKt.toCategory(this)
/**
 * The network record carries no category type, so the caller supplies it and it is passed through
 * as the mapper's second argument.
 */
fun NetworkCategory.toCategoryEntity(type: CategoryType) = EntityMappersKt.toCategoryEntity(this, type)
