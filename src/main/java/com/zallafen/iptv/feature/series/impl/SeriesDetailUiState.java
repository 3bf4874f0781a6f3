/*
 * Models the three states of a series detail screen: Loading as one shared instance, Error
 * carrying a fixed message, and Success carrying the loaded SeriesInfo. Each variant defines
 * equality by content, so two states holding equal data compare equal and hash alike. Observers
 * comparing old and new states can therefore tell when nothing has changed.
 */
package com.zallafen.iptv.feature.series.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallafen.iptv.core.model.SeriesInfo;

import kotlin.jvm.internal.Intrinsics;

public interface SeriesDetailUiState {

    @StabilityInferred(parameters = 1)
    public static final class Error implements SeriesDetailUiState {
        /**
         * The no-argument constructor always sets the same text, so any two Error instances are
         * equal and hash alike.
         */
        public final String message;

        public Error() {
            this.message = "Unable to load this series right now.";
        }

        @Override
        public final String toString() {
            return "Error(message=" + this.message + ")";
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((Error) other).message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // message is never null here because the constructor always assigns it.
            return this.message.hashCode();
        }
    }

    @StabilityInferred(parameters = 1)
    public static final class Loading implements SeriesDetailUiState {
        /**
         * Shared instance to reuse; equals accepts any Loading, so a separately built one would
         * still compare equal.
         */
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -254933420;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Success implements SeriesDetailUiState {
        public final SeriesInfo seriesInfo;

        public Success(SeriesInfo seriesInfo) {
            // A null seriesInfo throws at construction, which lets hashCode and toString use the
            // field without null checks.
            Intrinsics.checkNotNullParameter(seriesInfo, "seriesInfo");
            this.seriesInfo = seriesInfo;
        }

        public final SeriesInfo getSeriesInfo() {
            return this.seriesInfo;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            // Success states are equal exactly when their SeriesInfo values are equal by
            // SeriesInfo.equals.
            if (!Intrinsics.areEqual(this.seriesInfo, ((Success) other).seriesInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.seriesInfo.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(seriesInfo=" + this.seriesInfo + ")";
        }
    }
}
