package vcentity

/** The answer to a meeting's request to apply for accessibility of a shared sketch; it carries no fields. */
class ApplyAccessibilityResponse
