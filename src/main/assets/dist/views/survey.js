// { "framework": "Vue" }
// 健康问卷 task page: plain text only.
new Vue({
  el: '#root',
  render: function (h) {
    return h('div', { style: { padding: '40px' } }, [
      h('text', { style: { fontSize: '40px' } }, '健康问卷'),
      h('text', { style: { fontSize: '30px', marginTop: '20px' } }, '问卷即将上线，敬请期待。')
    ])
  }
})
