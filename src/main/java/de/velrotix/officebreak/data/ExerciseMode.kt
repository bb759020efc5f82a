package de.velrotix.officebreak.data

import kotlinx.serialization.Serializable

@Serializable
enum class ExerciseMode { HOME_WORKOUT, HOME_MOBILITY, OFFICE }
