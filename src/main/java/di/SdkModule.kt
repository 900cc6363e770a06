package di

import app.renlera.sdk.Renlera

import dagger.Module

/**
 * Module instance that carries the Renlera object into the graph.
 */
@Module
public class SdkModule(
  @JvmField public val renlera: Renlera
)
