package com.zallafen.iptv.feature.auth.impl

import javax.inject.Qualifier

/** The key AuthRepository.login sends with an activation code (AppModule provides it). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoadBalancingKey
