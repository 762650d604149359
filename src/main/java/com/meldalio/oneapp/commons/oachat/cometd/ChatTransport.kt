/*
 * Every command becomes one HTTP call through call(), which reports any failure to the message
 * listener and answers null, so each command tests only for null. connect stores the client id;
 * startChat stores the session id and resets received; every later command builds its path from
 * that session id, so startChat must succeed first. After a message, link or end request is
 * accepted, fetch reads the new transcript entries and hands each one to the subclass's deliver.
 * Attachment results go to the file listener, not the message listener.
 */
package com.meldalio.oneapp.commons.oachat.cometd

import android.content.Context
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.IFileMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * The chat handlers' transport: plain HTTP requests to the contact centre's chat address (the CMS
 * chat settings' cometDUrl). A client connects to a channel, opens a session, and posts what the
 * user does; the session's transcript is read from the position last received on, after each
 * message sent and when notifications are requested, and each entry is handed to the handler's
 * listener as the vendor's message. Calls run on the caller's thread (ChatManager runs them on
 * the io scheduler); the answers reach the listeners as acks, messages and errors.
 */
abstract class ChatTransport(
        protected val context: Context,
        private val debug: Boolean,
        protected val gson: Gson,
        private val baseUrl: String?,
        private val channel: String?) : IChatHandler {

    private val client = OkHttpClient()
    /**
     * Set by connect and cleared by an aborted disconnectChat or by terminateChat; cometDConnected
     * only tests it.
     */
    private var clientId: String? = null
    /**
     * Set by startChat and cleared by terminateChat; chatIdentifier gives empty text while it is
     * unset.
     */
    private var sessionId: String? = null
    /** Transcript entries received so far; the next read starts there. */
    private var received = 0
    /**
     * Set by addFileClientListener; attachment results are dropped while it is null.
     */
    private var fileListener: IFileMessage? = null
    /**
     * Set by the handlers' listener methods; acks, errors and entries are dropped while it is
     * null.
     */
    protected var listener: IMessage? = null

    /** Hands one transcript entry to the listener as the vendor's message. */
    protected abstract fun deliver(listener: IMessage, entry: JsonObject)

    private class Ack(override val status: Boolean, override val command: String?, override val info: Any?) : IAck {
        override fun toString(): String = "Ack(status=$status, command=$command, info=$info)"
    }

    private fun ack(method: ResponseMethod, ok: Boolean, command: String, info: Any? = null) {
        listener?.onAck(method, Ack(ok, command, info))
    }

    /** Makes a request; answers the body (JsonNull when empty), or null after telling the listener the error. */
    private fun call(method: String, path: String, body: Any?): JsonElement? {
        // Joins base and path with one slash: a base ending in "/chat/" and the path "connect"
        // give ".../chat/connect". A null base leaves "/connect", which the request builder
        // rejects with IllegalArgumentException, caught below.
        val url = (baseUrl ?: "").trimEnd('/') + "/" + path
        // Reads send no body, since OkHttp refuses a body on GET; POSTs send the map as JSON.
        val requestBody = if (body == null) null
                else RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(body))
        val request = Request.Builder().url(url).method(method, requestBody).build()
        // Network errors, bad statuses, a malformed URL and unparsable JSON all end the same way:
        // the listener hears of it and the call answers null. Only the first two are logged, and
        // only in debug.
        return try {
            client.newCall(request).execute().use { response ->
                val text = response.body()?.string() ?: ""
                if (!response.isSuccessful) {
                    throw IOException("$method $path: ${response.code()} $text")
                }
                // An empty successful body becomes JsonNull, not null, so callers that test for
                // null count it as success.
                if (text.isEmpty()) com.google.gson.JsonNull.INSTANCE else JsonParser.parseString(text)
            }
        } catch (e: IOException) {
            if (debug) {
                android.util.Log.w("OAChat", e)
            }
            listener?.onMessageError(e)
            null
        } catch (e: IllegalArgumentException) {
            listener?.onMessageError(e)
            null
        } catch (e: com.google.gson.JsonParseException) {
            listener?.onMessageError(e)
            null
        }
    }

    private fun session(): String = "sessions/" + sessionId

    /** Reads the transcript from transcriptPos on, or from the last entry received. */
    private fun fetch(transcriptPos: Int?) {
        // A null position reads from received, so repeated fetches skip entries already delivered.
        // An answer that is not a JSON array, a failed call included, ends the fetch.
        val answer = call("GET", session() + "/messages?since=" + (transcriptPos ?: received), null) as? JsonArray ?: return
        for (element in answer) {
            val entry = element.asJsonObject
            // Keeps received at one past the highest index seen and never lowers it: indexes 3 and
            // 4 leave it at 5, and a later re-read from 0 does not move it back.
            received = Math.max(received, entry.get("index").asInt + 1)
            listener?.let { deliver(it, entry) }
        }
    }

    override fun connect(connectParameters: ConnectParameters) {
        // The connect parameters' channel wins over the constructor's; the ack succeeds only if
        // the answer carries a clientId.
        val answer = call("POST", "connect", mapOf("channel" to (connectParameters.channel ?: channel)))
        clientId = (answer as? JsonObject)?.get("clientId")?.asString
        ack(ResponseMethod.SUBSCRIBE, clientId != null, "subscribe")
    }

    override fun startChat(userInfo: UserInfo) {
        val user = mapOf("id" to userInfo.id, "phoneNumber" to userInfo.phoneNumber, "firstName" to userInfo.firstName,
                "lastName" to userInfo.lastName, "displayName" to userInfo.displayName?.toString(), "email" to userInfo.email)
        val answer = call("POST", "sessions", mapOf("clientId" to clientId, "channel" to channel, "user" to user)) as? JsonObject
        if (answer == null) {
            ack(ResponseMethod.PUBLISH, false, "open")
            return
        }
        sessionId = answer.get("id").asString
        // A new session starts at 0, so the fetch that follows reads its transcript from the
        // beginning.
        received = 0
        ack(ResponseMethod.PUBLISH, true, "open", sessionId)
        fetch(null)
    }

    override fun sendMessage(message: String, identifier: String) {
        val ok = call("POST", session() + "/messages", mapOf("text" to message, "identifier" to identifier)) != null
        // The ack carries the identifier so the caller can match it to the message sent.
        ack(ResponseMethod.PUBLISH, ok, "chatsend", identifier)
        if (ok) {
            fetch(null)
        }
    }

    override fun sendUrl(url: String) {
        val ok = call("POST", session() + "/messages", mapOf("url" to url)) != null
        ack(ResponseMethod.PUBLISH, ok, "urlsend", url)
        if (ok) {
            fetch(null)
        }
    }

    override fun sendAttachment(attachment: Any, isBot: Boolean) {
        // Only a File can be sent; any other attachment, or a file that cannot be read, gives the
        // upload error without a request.
        val file = attachment as? File
        val content = try { file?.readBytes() } catch (e: IOException) { null }
        val answer = if (file == null || content == null) null else call("POST", session() + "/files",
                mapOf("name" to file.name, "toBot" to isBot, "content" to Base64.encodeToString(content, Base64.NO_WRAP))) as? JsonObject
        if (answer == null) {
            fileListener?.onError(ResponseMethod.FILE_UPLOAD, FileRes(null, "The file could not be sent"))
            return
        }
        fileListener?.onFileUploaded(FileUploadRes(answer.get("fileId").asString, file!!.name))
    }

    override fun fetchAttachment(fileId: String, fileName: String, localOnly: Boolean) {
        // Attachments are cached in the app's files directory by name, so a later fetch of the
        // same name uses the local copy without a request.
        val file = File(context.filesDir, fileName)
        // With localOnly only the cached copy counts; if none exists, the file listener gets a
        // download error.
        if (!file.exists() && !localOnly) {
            val answer = call("GET", session() + "/files/" + fileId, null) as? JsonObject
            try {
                answer?.get("content")?.let { file.writeBytes(Base64.decode(it.asString, Base64.NO_WRAP)) }
            } catch (e: IOException) {
                // A partly written or undecodable file is removed so that the check below reports
                // an error instead.
                file.delete()
            } catch (e: IllegalArgumentException) {
                file.delete()
            }
        }
        if (file.exists()) {
            fileListener?.onFileDownloaded(FileDownloadRes(fileId, file))
        } else {
            fileListener?.onError(ResponseMethod.FILE_DOWNLOAD, FileRes(fileId, "The file could not be fetched"))
        }
    }

    override fun deleteAttachment(identifier: String) {
        // No result is reported here; a failure still reaches the message listener through call.
        call("DELETE", session() + "/files/" + identifier, null)
    }

    override fun addFileClientListener(iFileMessage: IFileMessage) {
        fileListener = iFileMessage
    }

    override fun startTyping(message: String) {
        call("POST", session() + "/typing", mapOf("typing" to true))
    }

    override fun stopTyping(message: String) {
        call("POST", session() + "/typing", mapOf("typing" to false))
    }

    override fun readReceipt(transcriptPos: Int) {
        call("POST", session() + "/read", mapOf("read" to transcriptPos))
    }

    override fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?) {
        fetch(transcriptPos)
    }

    /** Ends the chat; the transcript's disconnection follows. An abort also drops the connection. */
    override fun disconnectChat(abort: Boolean?) {
        // OkHttp refuses a POST without a body, so an empty JSON object is sent.
        val ok = call("POST", session() + "/end", emptyMap<String, String>()) != null
        ack(ResponseMethod.PUBLISH, ok, "calldisconnect")
        if (ok) {
            fetch(null)
        }
        // Without an abort the client id is kept, so the connection can serve another chat.
        if (abort == true) {
            clientId = null
        }
    }

    override fun terminateChat(andDisconnectConn: Boolean, terminationReason: String) {
        val ok = call("POST", session() + "/close", mapOf("reason" to terminationReason)) != null
        // The ack's command is the termination reason itself; the session id is dropped even when
        // the close call fails.
        ack(ResponseMethod.PUBLISH, ok, terminationReason)
        sessionId = null
        if (andDisconnectConn) {
            clientId = null
        }
    }

    /** Plain HTTP requests; there is no other transport. */
    override fun connectionTransport(): Int = 0

    override fun cometDConnected(): Boolean = clientId != null

    override fun chatIdentifier(): String = sessionId ?: ""
}
