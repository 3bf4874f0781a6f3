/*
 * Models the outcomes of an authentication attempt as four states: idle, loading, a success with a
 * fixed message, and an error carrying its message. Idle and Loading are shared singletons
 * compared by type alone, while Error and Success compare and hash by their message, so holders of
 * this state can compare successive values to see whether anything changed.
 */
package com.zallafen.iptv.feature.auth.impl;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

public interface AuthState {
    /**
     * Failure state; two errors are equal exactly when their messages are equal, using the
     * null-tolerant areEqual.
     */
    @StabilityInferred(parameters = 1)
    public final class Error implements AuthState {
        public final String message;

        public Error(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return "Error(message=" + this.message + ")";
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public final int hashCode() {
            // The hash is taken from message directly, so hashing requires a non-null message.
            return this.message.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            return Intrinsics.areEqual(this.message, error.message);
        }
    }

    @StabilityInferred(parameters = 1)
    public final class Idle implements AuthState {
        /**
         * Shared instance; equals matches any Idle by type, so a separately built Idle still
         * compares equal.
         */
        public static final Idle INSTANCE = new Idle();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Idle);
        }

        @Override
        public final int hashCode() {
            return -214475987;
        }

        @Override
        public final String toString() {
            return "Idle";
        }
    }

    @StabilityInferred(parameters = 1)
    public final class Loading implements AuthState {
        public static final Loading INSTANCE = new Loading();

        @Override
        public final boolean equals(Object other) {
            return this == other || (other instanceof Loading);
        }

        @Override
        public final int hashCode() {
            return 129588035;
        }

        @Override
        public final String toString() {
            return "Loading";
        }
    }

    @StabilityInferred(parameters = 1)
    public final class Success implements AuthState {
        public final String message;

        public Success() {
            // The message is fixed here and never taken from a caller, so every Success equals
            // every other and all share one hash code.
            this.message = "Authenticated successfully";
        }

        @Override
        public final String toString() {
            return "Success(message=" + this.message + ")";
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof Success) && Intrinsics.areEqual(this.message, ((Success) other).message);
        }
    }
}
