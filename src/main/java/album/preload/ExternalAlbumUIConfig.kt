package album.preload

/** How an album opened from outside the chat looks. */
class ExternalAlbumUIConfig
