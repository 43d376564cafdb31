/*
 * Holds one server's name, URL, client id, redirect URL and heroku URL.
 */
package brisavik.qualityinspection.app.data.local

data class Server (
    var id: Long = 0L,
    var name: String,
    var url: String,
    var client_id: String,
    var redirect_url: String,
    var heroku_url: String
)
