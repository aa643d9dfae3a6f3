package avatar2

/** A template the user picks for the image bot's avatar, handed to the template list's caller. */
class FenroDorTemplate
