package app.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One chat message of a visit, as visits/{visit}/chats/{user} and the chat event send it: the
 * sender, the text (null for an attachment-only message), its attachments and the ISO creation
 * time. The avatar is not sent; the chat screen sets it to the other party's photo.
 */
@Keep
class ChatMessage {
    @JvmField
    @SerializedName("id")
    var id: Int = 0

    @JvmField
    @SerializedName("sender_id")
    var senderId: Int = 0

    @JvmField
    @SerializedName("message")
    var text: String? = null

    @JvmField
    @SerializedName("avatar")
    var avatar: String? = null

    @JvmField
    @SerializedName("name")
    var name: String? = null

    @JvmField
    @SerializedName("attachments")
    var attachments: ArrayList<ChatAttachment>? = null

    @JvmField
    @SerializedName("created_at")
    var createdAt: String? = null

    // The chat screen reads the sender as userId, the text as message and the avatar as photo:
    // the same values under the names it uses.
    var userId: Int
        get() = senderId
        set(value) {
            senderId = value
        }

    var message: String?
        get() = text
        set(value) {
            text = value
        }

    var photo: String?
        get() = avatar
        set(value) {
            avatar = value
        }

    /** The chat screen's name for [ChatAttachment] (the adapter's name). */
    typealias Attachment = ChatAttachment

    /** A file sent with a message: "pdf" or an image type, and where to load it from. */
    @Keep
    class ChatAttachment {
        @JvmField
        @SerializedName("id")
        var id: Int = 0

        @JvmField
        @SerializedName("url")
        var url: String? = null

        @JvmField
        @SerializedName("type")
        var type: String? = null
    }
}
