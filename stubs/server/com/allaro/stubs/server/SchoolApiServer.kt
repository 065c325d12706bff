// Stand-in for the school's REST API (AllaRoService), which can't be had here: a small working server on
// MockWebServer that keeps its state in memory (seeded from stubs/server/seed.json) and changes it as the app acts.
//
// URL layout (ROOT = http://127.0.0.1:PORT):
//   ROOT/v3/rest/ssapi_v2/...                 central directory (get_data_dep) and every API endpoint, scoped by student id
//   ROOT/<dep_kode>/v3/rest/ssapi_v2/...       the school's API (dep_url + /v3/rest/); also .../ssapi_verified_email/...
//   ROOT/<dep_kode>/v3/rest/ssapi_elearning/.. same endpoints again (the app's e-learning base)
//   ROOT/<dep_kode>/payment, /payment/v2, /payment/pay, /wallet, /ecommerce, /shop, /elearning,
//   ROOT/<dep_kode>/survey/<id>, /verify_email, /rapor/<id_siswa>/<kode_menu>.pdf, /uploads/...   (see SchoolPages.kt)
package com.allaro.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64

class SchoolApiServer(seedFile: File = File("stubs/server/seed.json")) {

    /** Everything the server knows; tests may read it (and change it, e.g. set a force-logout flag). */
    val state: SchoolState = SchoolState.load(seedFile)

    private val server = MockWebServer()
    private val routes = HashMap<String, Route>()
    internal val gson = GsonBuilder().disableHtmlEscaping().create()

    /** http://127.0.0.1:PORT once started. */
    var root = ""
        private set

    /** The central base URL, http://127.0.0.1:PORT/v3/rest/ */
    val baseUrl: String get() = "$root/v3/rest/"

    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) { handle(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        root = "http://127.0.0.1:${server.port}"
        return baseUrl
    }

    fun shutdown() = server.shutdown()

    fun depUrl(school: School) = "$root/${school.dep_kode}"
    fun student(idSiswa: String) = state.student(idSiswa)
    fun school(depKode: String) = state.school(depKode)

    // ---------------------------------------------------------------- dispatch

    private class Route(val method: String, val handler: (Call) -> MockResponse)

    /** One request: its school (null on the central prefix) and its parameters, wherever they were sent. */
    inner class Call(val rec: RecordedRequest, val school: School?) {
        val url: HttpUrl = rec.requestUrl!!
        val contentType = rec.getHeader("Content-Type").orEmpty()
        val body: ByteArray = rec.body.readByteArray()
        private val text = String(body, Charsets.UTF_8)
        val json: JsonObject? = if (text.trimStart().startsWith("{"))
            runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull() else null
        val form: Map<String, String> = if (json == null && !contentType.startsWith("multipart")) parseForm(text) else emptyMap()

        fun p(name: String): String? = form[name] ?: url.queryParameter(name)
            ?: json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString

        fun obj(name: String): JsonObject? = json?.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

        /** Students this request may see: the school's, or everyone's on the central prefix. */
        fun students() = state.students.filter { school == null || it.dep_kode == school.dep_kode }
        fun student(vararg keys: String): Student? =
            keys.firstNotNullOfOrNull { p(it) }?.let { id -> students().firstOrNull { it.id_siswa == id } }
    }

    private fun handle(rec: RecordedRequest): MockResponse = try {
        val segments = rec.requestUrl!!.pathSegments.filter { it.isNotEmpty() }
        val central = segments.take(2) == listOf("v3", "rest")
        val school = if (central) null else segments.firstOrNull()?.let { state.school(it) }
        when {
            central -> api(Call(rec, null), segments.drop(2))
            school == null -> notFound()
            segments.drop(1).take(2) == listOf("v3", "rest") -> api(Call(rec, school), segments.drop(3))
            else -> page(Call(rec, school), segments.drop(1))
        }
    } catch (e: Exception) {
        error(500, "Internal Server Error", e.toString())
    }

    private fun api(c: Call, path: List<String>): MockResponse {
        val key = (if (path.firstOrNull() == "ssapi_elearning") path.drop(1) else path).joinToString("/")
        val route = routes[key] ?: return notFound()
        if (route.method != c.rec.method) return error(405, "Method Not Allowed", "Gunakan ${route.method}")
        return route.handler(c)
    }

    private fun post(path: String, handler: (Call) -> MockResponse) { routes["ssapi_v2/$path"] = Route("POST", handler) }
    private fun get(path: String, handler: (Call) -> MockResponse) { routes["ssapi_v2/$path"] = Route("GET", handler) }

    // ---------------------------------------------------------------- responses

    fun ok(body: Any?): MockResponse = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    fun error(code: Int, title: String, message: String): MockResponse =
        ok(mapOf("title" to title, "message" to message, "icon" to "error")).setResponseCode(code)

    fun notFound() = error(404, "Not Found", "Halaman tidak ditemukan")

    /** 400 for requests a model without error fields can't answer (missing or unknown student). */
    private fun bad(message: String) = error(400, "Bad Request", message)

    /** GeneralResponse {status, result, error, message}; the app tests status == "error" or error == true. */
    private fun general(success: Boolean, message: String) =
        ok(mapOf("status" to if (success) "success" else "error", "result" to success, "error" to !success, "message" to message))

    // ---------------------------------------------------------------- endpoints

    init {
        // ---- directory, login, tokens, force
        post("get_data_dep") { c ->
            val s = state.school(c.p("dep_kode"))
            if (s == null) ok(mapOf("auth" to false, "message" to "Kode sekolah tidak ditemukan"))
            else depUrl(s).let { d ->
                ok(mapOf("auth" to true, "dep_kode" to s.dep_kode, "dep_nama" to s.dep_nama, "dep_url" to d,
                    "base_url_payment" to "$d/payment", "get_route_payment_v2" to "$d/payment/v2",
                    "get_route_wallet" to "$d/wallet", "get_route_ecommerce" to "$d/ecommerce",
                    "base_url_elearning" to "$d/elearning"))
            }
        }
        post("loginsiswa") { c ->
            val nis = c.p("username")?.trim()
            val st = c.students().firstOrNull { it.nis == nis }
            when {
                nis.isNullOrEmpty() || c.p("password").isNullOrEmpty() ->
                    ok(mapOf("auth" to false, "message" to "Username dan password wajib diisi"))
                st == null || st.password != c.p("password") -> ok(mapOf("auth" to false, "message" to "Username / password salah"))
                else -> ok(mapOf("auth" to true, "id_siswa" to st.id_siswa, "siswa_nama" to st.nama,
                    "token" to st.tokens[c.p("imei").orEmpty()].orEmpty()))
            }
        }
        post("savetoken") { c ->
            val st = c.student("id_siswa")
            val imei = c.p("imei")
            val token = c.p("token")
            if (st == null || imei.isNullOrBlank() || token.isNullOrBlank()) ok(mapOf("error" to true, "message" to "Data token tidak lengkap"))
            else { st.tokens[imei] = token; ok(mapOf("error" to false, "message" to "Token tersimpan")) }
        }
        post("deletetoken") { c ->
            val st = c.student("id_siswa")
            val imei = c.p("imei")
            if (st == null || imei.isNullOrBlank()) ok(mapOf("error" to true, "message" to "Data token tidak lengkap"))
            else { st.tokens.remove(imei); ok(mapOf("error" to false, "message" to "Token dihapus")) }
        }
        get("get_latest_version_code") { c ->
            c.student("siswa_id")?.let { ok(it.force) } ?: ok(mapOf("error" to true, "error_msg" to "Siswa tidak ditemukan"))
        }
        post("force_logout") { c ->
            val st = c.student("siswa_id") ?: return@post ok(mapOf("error" to true, "error_msg" to "Siswa tidak ditemukan"))
            st.tokens.clear()
            st.force.android_force_logout = false
            st.force.android_force_logout_reason = null
            ok(st.force)
        }
        post("force_update") { c ->
            c.student("siswa_id")?.let { ok(it.force) } ?: ok(mapOf("error" to true, "error_msg" to "Siswa tidak ditemukan"))
        }

        // ---- profile and configuration
        post("get_config_dep") { c ->
            c.student("id_siswa")?.let { ok(config(it)) } ?: ok(mapOf("error" to true, "message" to "Siswa tidak ditemukan"))
        }
        post("get_profil_siswa") { c ->
            c.student("siswa_id")?.let { ok(it.profile) } ?: bad("siswa_id tidak ditemukan")
        }
        post("save_siswa_v3") { c -> saveProfile(c, "data_siswa", PERSONAL) }
        post("save_siswa_v2") { c ->
            if (c.obj("data_ortu") != null) saveProfile(c, "data_ortu", PARENTS)
            else saveProfile(c, "data_siswa", ADDRESS + OTHERS)
        }
        post("upload_foto_siswa_v2") { c ->
            val st = c.student("id_siswa")
            val bytes = runCatching { Base64.getMimeDecoder().decode(c.p("image").orEmpty()) }.getOrNull()
            val type = bytes?.let { imageType(it) }
            when {
                st == null -> ok(mapOf("error" to true, "success" to "false", "message" to "Siswa tidak ditemukan"))
                bytes == null || type == null -> ok(mapOf("error" to true, "success" to "false", "message" to "Format gambar tidak valid"))
                else -> {
                    val name = "${st.id_siswa}_${c.p("name").orEmpty().filter { it.isLetterOrDigit() }}.${type.substringAfter('/')}"
                    st.photo = Upload(name, type, now(), bytes)
                    st.siswa_foto = name
                    ok(mapOf("error" to false, "success" to "true", "message" to "Foto profil berhasil diperbarui"))
                }
            }
        }
        get("get_kelompok_kelengkapan") { c ->
            val st = c.student("id_siswa") ?: return@get ok(mapOf("success" to "false", "data" to emptyList<Any>()))
            val s = state.schoolOf(st)
            ok(mapOf("success" to "true", "data" to s.kelengkapan.filter { it.is_active == "1" }.sortedBy { it.kelengkapan_no_order.toIntOrNull() }.map { k ->
                val doc = st.documents[k.kelengkapan_kelompok_id]
                mapOf("kelengkapan_kelompok_id" to k.kelengkapan_kelompok_id, "kelengkapan_kelompok_nama" to k.kelengkapan_kelompok_nama,
                    "kelengkapan_no_order" to k.kelengkapan_no_order, "id_dep" to s.dep_id, "is_active" to k.is_active,
                    "link_file" to doc?.let { "${depUrl(s)}/uploads/kelengkapan/${st.id_siswa}/${k.kelengkapan_kelompok_id}/${it.filename}" },
                    "filename" to doc?.filename)
            }))
        }
        post("siswa_upload_kelengkapan") { c -> uploadDocument(c) }
        post("get_propinsi") { ok(state.provinces.map { mapOf("id" to it.id, "name" to it.name) }) }
        post("get_city") { c ->
            val prop = c.p("id_prop")?.toIntOrNull() ?: return@post bad("id_prop wajib diisi")
            ok(state.cities.filter { it.id_prop == prop }.map { mapOf("id" to it.id, "name" to it.name) })
        }
        post("get_agama") { ok(state.religions) }

        // ---- e-mail verification, password
        routes["ssapi_verified_email/send_email_verify"] = Route("POST") { c ->
            val st = c.student("id_siswa")
            val email = c.p("email")?.trim().orEmpty()
            when {
                st == null -> general(false, "Siswa tidak ditemukan")
                !st.dep_kode.equals(c.p("dep_kode"), true) -> general(false, "Kode sekolah tidak sesuai")
                !EMAIL.matches(email) -> general(false, "Format email tidak valid")
                st.is_verified_siswa_email && email.equals(st.email, true) -> general(true, "Email $email sudah terverifikasi")
                else -> {
                    st.profile.addProperty("siswa_email", email)
                    st.is_available_siswa_email = true
                    st.is_verified_siswa_email = false
                    st.siswa_email_verified_at = null
                    general(true, "Link verifikasi telah dikirim ke $email")
                }
            }
        }
        routes["ssapi_verified_email/check_email_verified"] = Route("POST") { c ->
            val st = c.student("id_siswa") ?: return@Route general(false, "Siswa tidak ditemukan")
            ok(mapOf("status" to "success", "result" to st.is_verified_siswa_email, "error" to false,
                "message" to if (st.is_verified_siswa_email) "Email sudah terverifikasi" else "Email belum terverifikasi"))
        }
        post("change_password") { c ->
            val st = c.student("siswa_id")
            val new = c.p("new_password").orEmpty()
            val msg = when {
                st == null -> "Siswa tidak ditemukan"
                st.password != c.p("old_password") -> "Password lama salah"
                new.length < 6 -> "Password baru minimal 6 karakter"
                new != c.p("confirm_new_password") -> "Konfirmasi password baru tidak sama"
                else -> null
            }
            if (msg != null) ok(mapOf("status" to false, "message" to msg))
            else { st!!.password = new; ok(mapOf("status" to true, "message" to "Password berhasil diubah")) }
        }
        post("forgot_password") { c ->
            val s = state.school(c.p("dep_kode"))
            val email = c.p("siswa_email")?.trim()
            val st = state.students.firstOrNull { s != null && it.dep_kode == s.dep_kode && it.email.equals(email, true) }
            if (st == null) ok(mapOf("error" to true, "status" to false, "error_msg" to if (s == null) "Kode sekolah tidak ditemukan" else "Email tidak terdaftar"))
            else ok(mapOf("error" to false, "status" to true, "siswa_email" to st.email, "msg" to "Link reset password telah dikirim ke ${st.email}"))
        }

        // ---- settings, notifications, feedback, survey
        post("get_setting_siswa") { c -> c.student("siswa_id")?.let { ok(it.setting) } ?: bad("siswa_id tidak ditemukan") }
        post("save_data_siswa") { c ->
            val st = c.student("siswa_id") ?: return@post general(false, "Siswa tidak ditemukan")
            val data = c.obj("data_siswa") ?: return@post general(false, "data_siswa wajib diisi")
            fun v(name: String) = data.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            v("siswa_notif_bayar")?.let { st.setting.siswa_notif_bayar = it }
            v("siswa_notif_telat")?.let { st.setting.siswa_notif_telat = it }
            v("siswa_notif_alpa")?.let { st.setting.siswa_notif_alpa = it }
            general(true, "Pengaturan berhasil disimpan")
        }
        post("get_count_notif") { c ->
            val st = c.student("siswa_id") ?: return@post bad("siswa_id tidak ditemukan")
            ok(mapOf("count_notif_unread" to st.notif.count { it.notif_read_status != "y" }.toString(), "count_notifie" to st.notif.size.toString()))
        }
        post("get_notif") { c ->
            c.student("siswa_id")?.let { st -> ok(st.notif.sortedByDescending { it.notif_created }) } ?: bad("siswa_id tidak ditemukan")
        }
        post("save_notif") { c ->
            val n = findNotif(c) ?: return@post general(false, "Notifikasi tidak ditemukan")
            n.notif_read_status = c.obj("data_notif")?.get("notif_read_status")?.asString ?: "y"
            general(true, "Notifikasi ditandai sudah dibaca")
        }
        post("delete_notif") { c ->
            val n = findNotif(c) ?: return@post general(false, "Notifikasi tidak ditemukan")
            c.students().forEach { it.notif.remove(n) }
            general(true, "Notifikasi dihapus")
        }
        get("get_feedback") { c ->
            val st = c.student("siswa_id")
            val list = st?.feedback?.sortedByDescending { it.feedback_when }.orEmpty()
            ok(mapOf("status" to if (st == null) "error" else "success", "error" to (st == null).toString(), "result" to (st != null).toString(),
                "message" to if (st == null) "Siswa tidak ditemukan" else "${list.size} feedback", "data" to mapOf("data_feedback" to list)))
        }
        post("create_feedback") { c ->
            feedbackCheck(c, needId = false)?.let { return@post it }
            val st = c.student("siswa_id")!!
            val id = ((state.students.flatMap { it.feedback }.mapNotNull { it.feedback_id.toIntOrNull() }.maxOrNull() ?: 0) + 1).toString()
            st.feedback.add(Feedback(id, c.p("feedback_message")!!.trim(), st.nama.orEmpty(), now()))
            general(true, "Feedback berhasil dikirim")
        }
        post("update_feedback") { c ->
            feedbackCheck(c, needId = true)?.let { return@post it }
            val f = c.student("siswa_id")!!.feedback.first { it.feedback_id == c.p("feedback_id") }
            f.feedback_keterangan = c.p("feedback_message")!!.trim()
            f.feedback_when = now()
            general(true, "Feedback berhasil diubah")
        }
        post("delete_feedback") { c ->
            feedbackCheck(c, needId = true, needMessage = false)?.let { return@post it }
            c.student("siswa_id")!!.feedback.removeIf { it.feedback_id == c.p("feedback_id") }
            general(true, "Feedback berhasil dihapus")
        }
        get("get_survey") { c ->
            val st = c.student("id_siswa")
            val s = st?.let { state.schoolOf(it) }
            val err = when { st == null -> "Siswa tidak ditemukan"; s!!.dep_id != c.p("id_dep") -> "Sekolah tidak ditemukan"; else -> null }
            val list = if (err != null) emptyList() else s!!.surveys.filter { it.survey_id !in st!!.surveys_done }.map {
                mapOf("survey_id" to it.survey_id, "survey_judul" to it.survey_judul, "survey_wajib_isi" to it.survey_wajib_isi,
                    "survey_who" to it.survey_who, "survey_when" to it.survey_when,
                    "survey_form_url" to "${depUrl(s)}/survey/${it.survey_id}?id_siswa=${st!!.id_siswa}")
            }
            ok(mapOf("status" to if (err == null) "success" else "error", "error" to (err != null).toString(),
                "result" to (err == null).toString(), "message" to (err ?: "${list.size} survey"), "data" to mapOf("data_survey" to list)))
        }
        post("submit_survey") { c ->
            val st = c.student("id_siswa") ?: return@post general(false, "Siswa tidak ditemukan")
            val survey = state.schoolOf(st).surveys.firstOrNull { it.survey_id == c.p("id_survey") }
                ?: return@post general(false, "Survey tidak ditemukan")
            if (survey.survey_id !in st.surveys_done) st.surveys_done.add(survey.survey_id)
            general(true, "Terima kasih telah mengisi survey")
        }

        // ---- menus, reports, e-learning, school years
        post("get_akses_menu_siswa") { c ->
            val sem = c.p("id_sem")
            val s = c.school ?: state.schools.firstOrNull { it.id_sem == sem }
            ok(mapOf("menu" to if (s != null && s.id_sem == sem) s.menu else emptyList()))
        }
        post("get_menu_url") { c -> menuUrl(c, elearning = false) }
        post("get_menu_elearning_url") { c -> menuUrl(c, elearning = true) }
        post("get_tahun_ajaran") { c ->
            when {
                c.json?.get("year_only")?.asBoolean == true -> ok(state.years)
                c.json?.get("month_only")?.asBoolean == true -> ok(state.months)
                else -> ok(state.school_years)
            }
        }

        // ---- attendance and bills
        post("get_data_absen") { c ->
            val st = c.student("siswa_id") ?: return@post bad("siswa_id tidak ditemukan")
            val year = c.p("tahun")?.trim()?.toIntOrNull()
            val month = c.p("bulan")?.trim()?.toIntOrNull()
            if (year == null || month == null || month !in 1..12) return@post bad("tahun dan bulan wajib diisi")
            ok(st.absen.filter { it.date.year == year && it.date.monthValue == month }.sortedBy { it.tanggal }.map(::absenItem))
        }
        post("get_wajib_bayar") { c ->
            val st = c.student("siswa_id") ?: return@post bad("siswa_id tidak ditemukan")
            val (monthly, other) = st.tagihan.filter { !it.lunas }.partition { it.bulanan }
            ok(mapOf("count_tagihan_bulanan" to monthly.size.toString(), "count_tagihan_insidentil" to other.size.toString(),
                "sum_tagihan_bulanan" to rupiah(monthly.sumOf { it.nominal }), "sum_tagihan_insidentil" to rupiah(other.sumOf { it.nominal }),
                "bulanan" to monthly.map(::billItem), "insidentil" to other.map(::billItem)))
        }
        post("get_report_bayar") { c ->
            val st = c.student("siswa_id") ?: return@post bad("siswa_id tidak ditemukan")
            val akt = c.p("id_akt") ?: return@post bad("id_akt wajib diisi")
            val (monthly, other) = st.tagihan.filter { it.lunas && it.id_akt == akt }.sortedBy { it.tanggal_bayar }.partition { it.bulanan }
            ok(mapOf("count_bulanan" to monthly.size.toString(), "count_insidentil" to other.size.toString(),
                "bulanan" to monthly.map(::billItem), "insidentil" to other.map(::billItem)))
        }
        post("get_wallet_url") { c -> wallet(c) }
    }

    // ---------------------------------------------------------------- helpers used by the endpoints

    private fun config(st: Student): Map<String, Any?> {
        val s = state.schoolOf(st)
        return linkedMapOf("id_siswa" to st.id_siswa, "dep_id" to s.dep_id, "dep_nama" to s.dep_nama,
            "dep_tingkat_pendidikan" to s.dep_tingkat_pendidikan, "dep_kode" to s.dep_kode, "dep_url" to depUrl(s),
            "dep_member_tipe" to s.dep_member_tipe, "dep_enable_paymentgateway" to s.dep_enable_paymentgateway,
            "dep_enable_ewallet" to s.dep_enable_ewallet, "dep_enable_ecommerce" to s.dep_enable_ecommerce,
            "enable_qr_absen" to s.enable_qr_absen, "enable_gps_absen" to s.enable_gps_absen, "dep_lat" to s.dep_lat,
            "dep_long" to s.dep_long, "id_akt" to s.id_akt, "id_sem" to s.id_sem, "id_kelas" to st.field("id_kelas"),
            "kelas_nama" to st.field("kelas_nama"), "akt_tahun_ajaran" to s.akt_tahun_ajaran, "siswa_nis" to st.nis,
            "siswa_nama" to st.nama, "siswa_pin" to st.siswa_pin, "foto_path" to "${depUrl(s)}/uploads/foto/",
            "siswa_foto" to st.siswa_foto, "dep_force_siswa_email_verified" to s.dep_force_siswa_email_verified,
            "is_available_siswa_email" to st.is_available_siswa_email, "is_verified_siswa_email" to st.is_verified_siswa_email,
            "siswa_email" to st.email, "siswa_email_verified_at" to st.siswa_email_verified_at, "error" to false)
    }

    /** save_siswa_v2 / save_siswa_v3: copies the allowed fields of [group] into the profile after checking them. */
    private fun saveProfile(c: Call, group: String, allowed: List<String>): MockResponse {
        if (c.json == null) return general(false, "Body harus JSON")
        val st = c.student("siswa_id") ?: return general(false, "siswa_id tidak ditemukan")
        val data = c.obj(group) ?: return general(false, "$group wajib diisi")
        val values = allowed.filter { data.has(it) }.associateWith { data.get(it).takeIf { v -> v.isJsonPrimitive }?.asString }
        if (values.isEmpty()) return general(false, "Tidak ada data yang disimpan")
        val prop = values["siswa_propinsi_luar"]
        val city = values["siswa_kota_luar"]
        val problem = when {
            values["siswa_email"]?.let { EMAIL.matches(it) } == false -> "Format email tidak valid"
            values["siswa_tanggal_lahir"]?.let { runCatching { LocalDate.parse(it) }.isSuccess } == false -> "Format tanggal lahir harus yyyy-MM-dd"
            values["siswa_jenis_kelamin"]?.let { it in listOf("L", "P") } == false -> "Jenis kelamin harus L atau P"
            values["siswa_nik"]?.let { it.isEmpty() || it.length == 16 && it.all(Char::isDigit) } == false -> "NIK harus 16 digit"
            prop != null && state.provinces.none { it.id.toString() == prop } -> "Provinsi tidak ditemukan"
            city != null && state.cities.none { it.id.toString() == city && (prop == null || it.id_prop.toString() == prop) } -> "Kota tidak ditemukan"
            values["siswa_agama"]?.let { a -> a.isEmpty() || state.religions.any { it.agm_nama == a || it.agm_id.toString() == a } } == false -> "Agama tidak ditemukan"
            else -> null
        }
        if (problem != null) return general(false, problem)
        val newEmail = values["siswa_email"]
        if (newEmail != null && !newEmail.equals(st.email, true)) {
            st.is_available_siswa_email = false
            st.is_verified_siswa_email = false
            st.siswa_email_verified_at = null
        }
        values.forEach { (k, v) -> st.profile.addProperty(k, v) }
        return general(true, "Data berhasil disimpan")
    }

    private fun uploadDocument(c: Call): MockResponse {
        val boundary = c.contentType.toMediaTypeOrNull()?.parameter("boundary")
            ?: return bad("Request harus multipart/form-data")
        val fields = HashMap<String, String>()
        var file: Upload? = null
        MultipartReader(Buffer().write(c.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val filename = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (filename != null && name == "file_upload") file = Upload(filename.replace(Regex("[^A-Za-z0-9._-]"), "_"),
                    part.headers["Content-Type"] ?: "application/octet-stream", now(), bytes)
                else if (name != null) fields[name] = String(bytes, Charsets.UTF_8).trim()
            }
        }
        fun fail(message: String) = ok(mapOf("status" to "error", "message" to message, "title" to "Gagal"))
        val st = c.students().firstOrNull { it.id_siswa == fields["id_siswa"] } ?: return fail("Siswa tidak ditemukan")
        val s = state.schoolOf(st)
        val group = s.kelengkapan.firstOrNull { it.kelengkapan_kelompok_id == fields["id_kelengkapan_kelompok"] && it.is_active == "1" }
        val ext = file?.filename?.substringAfterLast('.', "")?.lowercase()
        return when {
            fields["id_dep"] != s.dep_id -> fail("id_dep tidak sesuai")
            fields["id_akt"] != s.id_akt -> fail("Tahun ajaran tidak sesuai")
            group == null -> fail("Kelompok kelengkapan tidak ditemukan")
            file == null || file!!.bytes!!.isEmpty() -> fail("File wajib diupload")
            ext !in listOf("pdf", "jpg", "jpeg", "png") -> fail("Format file harus pdf, jpg atau png")
            file!!.bytes!!.size > 5 * 1024 * 1024 -> fail("Ukuran file maksimal 5 MB")
            else -> {
                st.documents[group.kelengkapan_kelompok_id] = file!!
                ok(mapOf("status" to "success", "message" to "${group.kelengkapan_kelompok_nama} berhasil diupload", "title" to "Berhasil"))
            }
        }
    }

    private fun findNotif(c: Call): Notif? = c.p("notif_id")?.let { id -> c.students().flatMap { it.notif }.firstOrNull { it.notif_id == id } }

    /** Null when the feedback request is acceptable, else the error answer. */
    private fun feedbackCheck(c: Call, needId: Boolean, needMessage: Boolean = true): MockResponse? {
        val st = c.student("siswa_id") ?: return general(false, "Siswa tidak ditemukan")
        return when {
            !st.dep_kode.equals(c.p("dep_kode"), true) -> general(false, "Kode sekolah tidak sesuai")
            needMessage && c.p("feedback_message").isNullOrBlank() -> general(false, "Pesan feedback tidak boleh kosong")
            needId && st.feedback.none { it.feedback_id == c.p("feedback_id") } -> general(false, "Feedback tidak ditemukan")
            else -> null
        }
    }

    /** get_menu_url (report PDFs) and get_menu_elearning_url: PdfResponse {status, url} or {status false, error, error_msg}. */
    private fun menuUrl(c: Call, elearning: Boolean): MockResponse {
        val st = c.student("id_siswa")
        val kode = c.p("kode_menu").orEmpty()
        val s = st?.let { state.schoolOf(it) }
        val err = when {
            st == null -> "Siswa tidak ditemukan"
            !s!!.dep_kode.equals(c.p("dep_kode"), true) -> "Kode sekolah tidak sesuai"
            kode !in s.menu -> "Menu $kode tidak tersedia"
            state.school_years.none { it.akt_id.toString() == c.p("id_akt") } -> "Tahun ajaran tidak ditemukan"
            c.p("penilaian_minggu_ke")?.toIntOrNull()?.let { it in 1..30 } == false -> "Minggu penilaian tidak valid"
            else -> null
        }
        if (err != null) return ok(mapOf("status" to false, "error" to true, "error_msg" to err))
        val params = listOf("id_akt", "id_sem", "id_kelas", "penilaian_minggu_ke", "orientation_mode")
            .mapNotNull { k -> c.p(k)?.let { "$k=${enc(it)}" } }.joinToString("&")
        val url = if (elearning) "${depUrl(s!!)}/elearning?kode_menu=${enc(kode)}&id_siswa=${st!!.id_siswa}&$params"
        else "${depUrl(s!!)}/rapor/${st!!.id_siswa}/$kode.pdf?$params"
        return ok(mapOf("status" to true, "url" to url))
    }

    /** get_wallet_url and the wallet route: WalletResponse {timestamp, signature, url_frontend}. */
    fun wallet(c: Call): MockResponse {
        val s = state.school(c.p("dep_kode"))
        val id = c.p("id_user") ?: c.p("id_siswa")
        val st = state.students.firstOrNull { s != null && it.dep_kode == s.dep_kode && it.id_siswa == id }
        if (s == null || st == null) return ok(mapOf("message" to "Siswa tidak ditemukan"))
        if (s.dep_enable_ewallet != "y") return ok(mapOf("message" to "E-wallet tidak aktif"))
        val ts = (System.currentTimeMillis() / 1000).toString()
        val sign = MessageDigest.getInstance("SHA-256").digest("${s.dep_kode}:${st.id_siswa}:$ts".toByteArray())
            .joinToString("") { "%02x".format(it) }
        return ok(mapOf("timestamp" to ts, "signature" to sign, "url_frontend" to "${depUrl(s)}/wallet?id_siswa=${st.id_siswa}&ts=$ts"))
    }

    private fun absenItem(a: Absen) = mapOf(
        "absen_hari_tanggal" to "${HARI[a.date.dayOfWeek.value - 1]}, ${"%02d".format(a.date.dayOfMonth)} ${BULAN[a.date.monthValue - 1]} ${a.date.year}",
        "absen_hari_status" to a.status, "absen_hari_cin" to (a.cin ?: "-"), "absen_hari_cout" to (a.cout ?: "-"),
        "tanggal" to "%02d".format(a.date.dayOfMonth), "bulan" to "%02d".format(a.date.monthValue), "tahun" to a.date.year.toString())

    private fun billItem(t: Tagihan) = mapOf("kewajiban_nama" to t.kewajiban_nama, "kewajiban_bulan_tahun" to t.kewajiban_bulan_tahun,
        "nominal" to t.nominal, "nominal_tagihan" to rupiah(t.nominal), "id_billing" to t.id_billing,
        "id_billing_indomaret" to t.id_billing_indomaret, "nominal_bayar" to t.tanggal_bayar?.let { rupiah(t.nominal) },
        "tanggal_bayar" to t.tanggal_bayar, "bayar_via" to t.bayar_via)

    companion object {
        private val EMAIL = Regex("""[^@\s]+@[^@\s]+\.[A-Za-z]{2,}""")
        private val PERSONAL = listOf("siswa_email", "siswa_nama_panggilan", "siswa_nik", "siswa_tempat_lahir",
            "siswa_tanggal_lahir", "siswa_jenis_kelamin", "siswa_hp", "siswa_no_whatsapp")
        private val ADDRESS = listOf("siswa_alamat_sini", "siswa_propinsi_luar", "siswa_kota_luar", "siswa_kodepos_luar", "siswa_telp")
        private val OTHERS = listOf("siswa_gol_darah", "siswa_agama", "siswa_warganegara")
        private val PARENTS = listOf("ortu_ayah_nama", "ortu_ayah_hp", "ortu_ibu_nama", "ortu_ibu_hp")
        private val HARI = listOf("Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu", "Minggu")
        val BULAN = listOf("Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus", "September",
            "Oktober", "November", "Desember")
        val JAKARTA: ZoneId = ZoneId.of("Asia/Jakarta")

        fun now(): String = LocalDateTime.now(JAKARTA).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        fun rupiah(n: Int) = "Rp " + n.toString().reversed().chunked(3).joinToString(".").reversed()
        fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

        fun parseForm(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

        /** "image/png" or "image/jpeg" from the first bytes, null when it is neither. */
        fun imageType(b: ByteArray) = when {
            b.size > 4 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
            b.size > 3 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
            else -> null
        }
    }
}

/** Runs the stand-in server: first argument is the port (default: any free port). */
fun main(args: Array<String>) {
    val server = SchoolApiServer()
    val url = server.start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println("School API stand-in: $url  (schools: ${server.state.schools.joinToString { "${it.dep_kode} -> ${server.depUrl(it)}" }})")
    Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
    Thread.currentThread().join()
}
