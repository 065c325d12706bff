// Stand-in for the school's REST API, which can't be had here: the school's web pages, files and {fullUrl} routes
// under ROOT/<dep_kode>/ (payment, wallet, e-commerce, e-learning, survey form, report PDFs, uploads).
package com.allaro.stubs.server

import com.allaro.stubs.server.SchoolApiServer.Companion.now
import com.allaro.stubs.server.SchoolApiServer.Companion.rupiah
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.time.LocalDate
import java.util.Base64

internal fun SchoolApiServer.page(c: SchoolApiServer.Call, path: List<String>): MockResponse {
    val s = c.school!!
    val get = c.rec.method == "GET"
    val student = c.p("id_siswa")?.let { id -> c.students().firstOrNull { it.id_siswa == id } }
    return when {
        path == listOf("payment", "v2") && !get -> paymentV2(c, s, student)
        path == listOf("payment") && get -> paymentPage(c, s, student)
        path == listOf("payment", "pay") && !get -> pay(c, s)
        path == listOf("wallet") -> if (!get) wallet(c) else if (student == null) html("Dompet Digital", "<p>Siswa tidak ditemukan.</p>", 404)
            else html("Dompet Digital", "<h2>Dompet Digital ${student.nama}</h2><p>${s.dep_nama}</p>")
        path == listOf("ecommerce") && !get -> ecommerce(c, s)
        path == listOf("shop") && get -> html("Toko ${s.dep_nama}", "<h2>Toko Sekolah</h2><p>${s.dep_nama}</p>")
        path.firstOrNull() == "elearning" && get -> html("E-Learning", "<h2>E-Learning ${s.dep_nama}</h2>" +
            "<p>${ELEARNING[c.p("kode_menu")] ?: "Beranda"}${student?.let { " - ${it.nama}" } ?: ""}</p>")
        path.size == 2 && path[0] == "survey" -> survey(c, s, path[1])
        path == listOf("verify_email") && get -> verifyEmail(student)
        path.size == 3 && path[0] == "rapor" && get -> reportPdf(c, s, path[1], path[2].removeSuffix(".pdf"))
        path.size == 3 && path[0] == "uploads" && path[1] == "foto" && get -> photo(c, path[2])
        path.size == 5 && path[0] == "uploads" && path[1] == "kelengkapan" && get -> document(c, path[2], path[3], path[4])
        else -> notFound()
    }
}

// ---------------------------------------------------------------- {fullUrl} routes

/** get_route_payment_v2: PaymentV2Response {status, data = URL of the pay page}. */
private fun SchoolApiServer.paymentV2(c: SchoolApiServer.Call, s: School, st: Student?) = when {
    st == null -> ok(mapOf("status" to false, "message" to "Siswa tidak ditemukan"))
    s.dep_enable_paymentgateway != "y" -> ok(mapOf("status" to false, "message" to "Pembayaran online tidak aktif"))
    else -> ok(mapOf("status" to true, "data" to "${depUrl(s)}/payment?id_siswa=${st.id_siswa}&dep_kode=${s.dep_kode}"))
}

/** get_route_ecommerce: EcommerceResponse {code, message, results {url}, status, timestamp}. */
private fun SchoolApiServer.ecommerce(c: SchoolApiServer.Call, s: School): MockResponse {
    val st = c.student("id_siswa")
    val (code, message) = when {
        st == null -> 404 to "Siswa tidak ditemukan"
        !s.dep_kode.equals(c.p("dep_kode"), true) -> 400 to "Kode sekolah tidak sesuai"
        s.dep_enable_ecommerce != "y" -> 403 to "E-commerce tidak aktif"
        else -> 200 to "OK"
    }
    return ok(mapOf("code" to code, "message" to message, "status" to if (code == 200) "success" else "error", "timestamp" to now(),
        "results" to mapOf("url" to if (code == 200) "${depUrl(s)}/shop?id_siswa=${st!!.id_siswa}" else "")))
}

// ---------------------------------------------------------------- pages

private fun SchoolApiServer.paymentPage(c: SchoolApiServer.Call, s: School, st: Student?): MockResponse {
    if (s.dep_enable_paymentgateway != "y") return html("Pembayaran", "<p>Pembayaran online tidak aktif.</p>", 403)
    val bills = c.p("id_billing")?.let { id -> c.students().flatMap { it.tagihan }.filter { it.id_billing == id } }
        ?: st?.tagihan?.filter { !it.lunas }.orEmpty()
    if (bills.isEmpty()) return html("Pembayaran", "<p>Tagihan tidak ditemukan.</p>", 404)
    return html("Pembayaran ${s.dep_nama}", "<h2>Pembayaran ${s.dep_nama}</h2>" + bills.joinToString("") { t ->
        "<div class=\"bill\"><p>${t.kewajiban_nama} ${t.kewajiban_bulan_tahun.orEmpty()} - ${rupiah(t.nominal)}</p>" +
            if (t.lunas) "<p>Lunas ${t.tanggal_bayar}</p></div>"
            else "<form method=\"post\" action=\"${depUrl(s)}/payment/pay\"><input type=\"hidden\" name=\"id_billing\" value=\"${t.id_billing}\">" +
                "<button type=\"submit\">Bayar</button></form></div>"
    })
}

private fun SchoolApiServer.pay(c: SchoolApiServer.Call, s: School): MockResponse {
    if (s.dep_enable_paymentgateway != "y") return html("Pembayaran", "<p>Pembayaran online tidak aktif.</p>", 403)
    val bill = c.students().flatMap { it.tagihan }.firstOrNull { it.id_billing == c.p("id_billing") }
        ?: return html("Pembayaran", "<p>Tagihan tidak ditemukan.</p>", 404)
    if (bill.lunas) return html("Pembayaran", "<p>Tagihan sudah lunas.</p>")
    bill.tanggal_bayar = LocalDate.now(SchoolApiServer.JAKARTA).toString()
    bill.bayar_via = "Payment Gateway"
    return html("Pembayaran", "<div class=\"payment-success\">Pembayaran ${bill.kewajiban_nama} ${bill.kewajiban_bulan_tahun.orEmpty()} " +
        "sebesar ${rupiah(bill.nominal)} berhasil.</div>")
}

/** The survey form; its answer page (after the form is posted, or with ?done=1) holds the element of class vHW8K. */
private fun SchoolApiServer.survey(c: SchoolApiServer.Call, s: School, id: String): MockResponse {
    val survey = s.surveys.firstOrNull { it.survey_id == id } ?: return html("Survey", "<p>Survey tidak ditemukan.</p>", 404)
    if (c.rec.method == "POST") survey.jawaban.add(mapOf("id_siswa" to c.p("id_siswa").orEmpty(), "waktu" to now()) +
        survey.pertanyaan.indices.associate { "q$it" to c.p("q$it").orEmpty() })
    if (c.rec.method == "POST" || c.p("done") == "1")
        return html(survey.survey_judul, "<div class=\"vHW8K\">Terima kasih, jawaban Anda telah direkam.</div>")
    val questions = survey.pertanyaan.withIndex().joinToString("") { (i, q) ->
        "<p>$q</p>" + listOf("Sangat baik", "Baik", "Cukup", "Kurang").joinToString(" ") {
            "<label><input type=\"radio\" name=\"q$i\" value=\"$it\" required> $it</label>"
        }
    }
    return html(survey.survey_judul, "<h2>${survey.survey_judul}</h2><form method=\"post\">" +
        "<input type=\"hidden\" name=\"id_siswa\" value=\"${c.p("id_siswa").orEmpty()}\">$questions<button type=\"submit\">Kirim</button></form>")
}

private fun SchoolApiServer.verifyEmail(st: Student?): MockResponse {
    if (st == null || !st.is_available_siswa_email) return html("Verifikasi Email", "<p>Link verifikasi tidak valid.</p>", 400)
    st.is_verified_siswa_email = true
    st.siswa_email_verified_at = now()
    return html("Verifikasi Email", "<p>Email ${st.email} berhasil diverifikasi.</p>")
}

// ---------------------------------------------------------------- files

private fun SchoolApiServer.reportPdf(c: SchoolApiServer.Call, s: School, idSiswa: String, kode: String): MockResponse {
    val st = c.students().firstOrNull { it.id_siswa == idSiswa }
    if (st == null || kode !in s.menu) return notFound()
    val year = state.school_years.firstOrNull { it.akt_id.toString() == c.p("id_akt") }?.akt_tahun_ajaran ?: s.akt_tahun_ajaran
    val lines = listOf("RAPOR ${kode.uppercase()}", s.dep_nama, "Nama: ${st.nama}", "NIS: ${st.nis}",
        "Kelas: ${st.field("kelas_nama")}", "Tahun ajaran: $year", "Semester: ${c.p("id_sem") ?: s.id_sem}") +
        listOfNotNull(c.p("penilaian_minggu_ke")?.let { "Minggu ke: $it" }, c.p("orientation_mode")?.let { "Orientasi: $it" })
    return file(pdf(lines), "application/pdf")
}

private fun SchoolApiServer.photo(c: SchoolApiServer.Call, name: String): MockResponse {
    val st = c.students().firstOrNull { it.siswa_foto == name } ?: return notFound()
    val photo = st.photo?.takeIf { it.filename == name }
    return if (photo != null) file(photo.bytes!!, photo.content_type) else file(TINY_PNG, "image/png")
}

private fun SchoolApiServer.document(c: SchoolApiServer.Call, idSiswa: String, group: String, name: String): MockResponse {
    val doc = c.students().firstOrNull { it.id_siswa == idSiswa }?.documents?.get(group)?.takeIf { it.filename == name }
        ?: return notFound()
    return file(doc.bytes ?: if (doc.content_type == "application/pdf") pdf(listOf("Dokumen $name")) else TINY_PNG, doc.content_type)
}

private fun html(title: String, body: String, code: Int = 200) = MockResponse().setResponseCode(code)
    .setHeader("Content-Type", "text/html; charset=utf-8")
    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
        "<title>$title</title></head><body>$body</body></html>")

private fun file(bytes: ByteArray, type: String) = MockResponse().setResponseCode(200)
    .setHeader("Content-Type", type).setBody(Buffer().write(bytes))

/** A minimal valid one-page PDF showing [lines] (non-ASCII characters become '?'). */
fun pdf(lines: List<String>): ByteArray {
    val text = lines.joinToString(" T* ") { l -> "(" + l.map { if (it.code in 32..126) it else '?' }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj" }
    val content = "BT /F1 14 Tf 50 790 Td 20 TL $text ET"
    val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}

val TINY_PNG: ByteArray = Base64.getDecoder()
    .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")

private val ELEARNING = mapOf("siswa_materi_ajar" to "Materi Ajar", "siswa_tugas" to "Tugas")
