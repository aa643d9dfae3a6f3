package render

/** How recorded speech is rendered. */
class RenderSettings
