/*
 * Holds the state of the VOD detail screen and starts the work that fills it in. Each mutable flow
 * has a read-only StateFlow view built with asStateFlow. The starting values are: UI state
 * Loading, an empty cast-photo map, an empty director photo URL, resume position 0 and progress
 * 0.0. Favourite ids come from the preference flow, shared eagerly in the view-model scope and
 * starting as an empty set. Each of the three public calls launches one coroutine in that scope,
 * so all of them are tied to the view model's lifetime.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.zallafen.iptv.core.network.TmdbApiService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.FirebaseConfigManager;
import unnamed.UserPreferences;
import unnamed.LoadSavedPositionJob;
import unnamed.VodRepository;

/**
 * Hilt creates this with the four services. The launched coroutine bodies receive this instance,
 * which is how they reach the services and flows.
 */
@StabilityInferred(parameters = 0)
@HiltViewModel
public final class VodDetailViewModel extends ViewModel {
    public final VodRepository vodRepository;
    public final UserPreferences userPreferences;
    public final TmdbApiService tmdbApiService;
    public final FirebaseConfigManager firebaseConfigManager;
    public final MutableStateFlow<VodDetailState> _uiState;
    public final StateFlow<VodDetailState> uiState;
    /**
     * Photo URLs keyed by cast name. The map stays empty until something writes a new one.
     */
    public final MutableStateFlow<Map<String, String>> _castPhotos;
    public final StateFlow<Map<String, String>> castPhotos;
    public final MutableStateFlow<String> _directorPhotoUrl;
    public final StateFlow<String> directorPhotoUrl;
    /**
     * Eager sharing starts collecting the preference flow at construction, so the set can be
     * current before any screen subscribes.
     */
    public final StateFlow<Set<Integer>> favoriteIds;
    public final MutableStateFlow<Long> _resumePosition;
    public final StateFlow<Long> resumePosition;
    public final MutableStateFlow<Float> _playbackProgress;
    public final StateFlow<Float> playbackProgress;

    @Inject
    public VodDetailViewModel(VodRepository vodRepository, UserPreferences userPreferences,
            TmdbApiService tmdbApiService, FirebaseConfigManager firebaseConfigManager) {
        super();
        this.vodRepository = vodRepository;
        this.userPreferences = userPreferences;
        this.tmdbApiService = tmdbApiService;
        this.firebaseConfigManager = firebaseConfigManager;
        _uiState = StateFlowKt.MutableStateFlow(VodDetailState.Loading.INSTANCE);
        uiState = FlowKt.asStateFlow(_uiState);
        _castPhotos = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        castPhotos = FlowKt.asStateFlow(_castPhotos);
        _directorPhotoUrl = StateFlowKt.MutableStateFlow("");
        directorPhotoUrl = FlowKt.asStateFlow(_directorPhotoUrl);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted eagerly = SharingStarted.Companion.getEagerly();
        Set<Integer> emptySet = SetsKt.emptySet();
        favoriteIds = FlowKt.stateIn(userPreferences.getFavoriteVodFlow(), scope, eagerly, emptySet);
        _resumePosition = StateFlowKt.MutableStateFlow(0L);
        resumePosition = FlowKt.asStateFlow(_resumePosition);
        _playbackProgress = StateFlowKt.MutableStateFlow(0.0F);
        playbackProgress = FlowKt.asStateFlow(_playbackProgress);
    }

    // The screen's calls (VodDetailRoute); their bodies are LoadVodInfoCoroutine, LoadSavedPositionJob
    // and ToggleFavoriteCoroutine.
    public final void loadVod(int vodId) {
        // Every call launches a new coroutine, and nothing here cancels an earlier one. Repeated
        // calls therefore run side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadVodInfoCoroutineKt.loadVodInfo(this, vodId, continuation));
    }

    public final void refreshResumePosition(int vodId) {
        // Builds a fresh LoadSavedPositionJob per call, bound to this view model and the given id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new LoadSavedPositionJob(this, vodId).run(continuation));
    }

    public final void toggleFavorite(int vodId) {
        // ToggleFavoriteCoroutine is passed directly as the coroutine body, carrying this view
        // model and the id.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ToggleFavoriteCoroutine(this, vodId));
    }
}
