package com.zallafen.iptv.feature.vod.impl

import androidx.lifecycle.viewModelScope

import com.zallafen.iptv.core.model.VodInfo

import kotlinx.coroutines.launch
import unnamed.CastPhotosFetch

suspend fun loadVodInfo(
    viewModel: VodDetailViewModel,
    vodStreamId: Int
) {

    // Records that the fallback is on screen, so a later getInfo failure leaves it there.
    var hasFallbackData = false

    try {
        //  FALLBACK: obtener datos del stream para mostrar algo de inmediato
        val stream = viewModel.vodRepository.getStreamById(vodStreamId)
        if (stream != null) {
            // Fallback uses only the stream's name and icon until getInfo succeeds.
            val fallbackInfo = VodInfo(vodStreamId, stream.name, "", stream.streamIcon, null)
            viewModel._uiState.value = VodDetailState.Success(fallbackInfo)
            hasFallbackData = true
        } else {
            //  No hay datos del stream, mostrar error temporal
            viewModel._uiState.value = VodDetailState.Error()
        }
    } catch (e: Exception) {

        //  Error obteniendo stream, mostrar error temporal
        viewModel._uiState.value = VodDetailState.Error()
    }

    //  Ahora intentar cargar datos actualizados
    try {
        val info = viewModel.vodRepository.getVodInfo(vodStreamId)

        //  ÉXITO: Reemplazar con los datos obtenidos
        viewModel._uiState.value = VodDetailState.Success(info)

        //  Procesar cast y director si tenemos datos de TMDb
        val tmdbInfo = info.tmdbInfo
        if (tmdbInfo != null) {
            val castString = tmdbInfo.cast
            val directorString = tmdbInfo.director
            // Cast photos load in their own coroutine, so this function returns without waiting
            // for them.
            viewModel.viewModelScope.launch {
                CastPhotosFetch(viewModel, directorString, castString, this)()
            }
        }
        return
    } catch (e: Exception) {

        //  Error al cargar, mantener el fallback data si lo tenemos
        if (!hasFallbackData) {
            // Reached only when neither the stream nor getInfo produced data.
            viewModel._uiState.value = VodDetailState.Error()
        }
        //  Si tenemos fallback data, lo mantenemos visible (no cambiar el estado)
    }
}
