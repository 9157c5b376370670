package li.yapp.sdk.features.health.domain.entity

/** Answer of YLService.requestHealthLayout. */
class HealthData
